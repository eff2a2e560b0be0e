/*
 * Shows the user's weight history in three charts (a bar chart and two candle charts) and wires
 * the screen's buttons and the charts' selection listeners. onRestoreState gives all three charts
 * the same white, non-zoomable styling, and only the formatters handed to each axis differ.
 * onInitData attaches the listeners, and each one holds the binding and this fragment. onInitViews
 * starts WeightProcessCoroutine through LifecycleScopeUtil. The rest is Hilt plumbing: a lazily
 * built component manager, a context wrapper returned by getContext and used for inflation, and
 * injection guarded so it runs on the first attach only.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process

import androidx.core.view.ViewCompat as ViewCompat2

import app.ui.binding.ChartSummaryBinding

import androidx.fragment.app.createViewModelLazy

import databinding.BindingBase

import common.ChunkLoaderCallback
import common.WeightChartSelectionListener

import app.addfood.viewmodel.SearchFragment

import hilt.FragmentUtils

import app.chart.WeightProcessClickListener
import weightprocess.BaseItemBinding
import app.chart.DateAxisFormatter
import app.chart.WeekAxisFormatter
import app.chart.WeightValueFormatter
import app.chart.WeightProcessViewModel
import weightprocess.WeightProcessCoroutine

import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

import generated.ComponentManagerOwner



import app.util.LifecycleScopeUtil

import fonts.FontLoader

import app.ui.helpers.TopInsetsListener

import dagger.hilt.internal.Preconditions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import app.ui.helpers.setSafeOnClickListener
import common.DailyWeightSelectionListener as p_2
import com.orhanobut.hawk.Hawk

import java.text.SimpleDateFormat

/**
 * Implements ComponentManagerOwner so Hilt can ask this fragment for its component through
 * generatedComponent.
 */
class WeightProcessFragment : SearchFragment<ChartSummaryBinding>(R.layout.fragment_weight_process, true),
    ComponentManagerOwner {

    /**
     * Hilt context wrapper around the attached context; initContextWrapper creates it once, and
     * getContext returns it from then on.
     */
    var viewComponentManager: FragmentContextWrapper? = null

    /**
     * Read from FragmentUtils when the wrapper is created; when true, getContext still returns the
     * wrapper even after the base context has become null.
     */
    var disableGetContextFix = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: ComponentManager? = null

    val componentLock = Object()

    /**
     * Set on the first run of either onAttach overload, so the component is requested only once
     * per fragment instance.
     */
    var injected = false

    /**
     * Built from this fragment's ViewModel store, its creation extras and the factory overridden
     * below; the view model itself is created on the first read of value, not here.
     */
    val viewModelLazy = createViewModelLazy(
        WeightProcessViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory },
    ) as ViewModelLazy<WeightProcessViewModel>

    override fun generatedComponent(): Any {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Gives each of the ten buttons its own WeightProcessClickListener that differs only in the
     * integer, so one listener class tells the buttons apart by that number; then a selection
     * listener goes on each chart.
     */
    override fun onInitData() {
        (binding as ChartSummaryBinding).apply {
            back.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 1))
            daily.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 2))
            weekly.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 3))
            monthly.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 4))

            backDaily.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 5))
            nextDaily.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 6))

            backWeekly.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 7))
            nextWeekly.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 8))

            backMonthly.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 9))
            nextMonthly.setSafeOnClickListener(WeightProcessClickListener(this@WeightProcessFragment, 0))

            // The bar chart's listener gets the binding, this fragment, a day/short-month format
            // (05/Mar in an English locale) and the weight mode stored under
            // WEIGHT_MODE_RECENT_NEW.
            val dailyListener = p_2()
            dailyListener.d = this
            dailyListener.f = this@WeightProcessFragment
            dailyListener.b = SimpleDateFormat("dd/MMM")
            // Hawk returns the stored number, or KG's value when nothing is stored; the mode
            // assigned here is fixed at the moment onInitData runs.
            dailyListener.c = WeightMode.get(
                (Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value) as Number).toInt()) // set mode
            barChart.setOnChartValueSelectedListener(dailyListener)

            // Gán listener cho chart2
            candleChartSecond.setOnChartValueSelectedListener(
                WeightChartSelectionListener(this, this@WeightProcessFragment))

            // candleChartFirst's listener takes the same kinds of inputs as the bar chart's, but
            // with a month-only "MMM" format and its own separate read of the stored mode.
            val monthlyListener = ChunkLoaderCallback()
            monthlyListener.binding = this
            monthlyListener.fragment = this@WeightProcessFragment
            monthlyListener.fmt = SimpleDateFormat("MMM")
            monthlyListener.mode = WeightMode.get(
                (Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value) as Number).toInt())
            candleChartFirst.setOnChartValueSelectedListener(monthlyListener)
        }
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this, WeightProcessCoroutine(this, null))
    }

    /**
     * Styles the three charts the same way except for the formatter arguments:
     * WeightValueFormatter gets 0, 1 and 2 for barChart, candleChartSecond and candleChartFirst,
     * and the X axes get DateAxisFormatter(0), WeekAxisFormatter(this fragment) and
     * DateAxisFormatter(1). A change to the shared styling has to be repeated in all three blocks.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        (binding as ChartSummaryBinding).apply {

            barChart.apply {
                // Khởi tạo Chart
                setBackgroundColor(Color.WHITE)
                setScaleXEnabled(false)
                setScaleYEnabled(false)
                description.a = false // Ẩn description
                legend.a = false // Ẩn legend

                // Trục Y bên trái
                axisLeft.apply {
                    u = true
                    f = Color.parseColor("#4E4E4E")
                    // requireContext throws if the fragment is not attached when this runs,
                    // because getContext then returns null.
                    d = FontLoader.getFont(requireContext(), R.font.gilroy_medium)
                    g = WeightValueFormatter(0.toByte(), 0)
                    t = false
                    s = true
                    g()
                    h = Color.parseColor("#CCCCCC")
                    q = true
                    f(0.1f)
                    e(0f)
                    h()
                }

                // Trục Y bên phải (ẩn)
                axisRight.apply {
                    u = false
                    t = false
                    s = false
                }

                // Trục X
                xAxis.apply {
                    u = true
                    f = Color.parseColor("#4E4E4E")
                    d = FontLoader.getFont(requireContext(), R.font.gilroy_medium)
                    g = DateAxisFormatter(0)
                    t = false
                    s = false
                    F = 2
                    q = true
                    f(1f)
                }

                a()
            }

            candleChartSecond.apply {
                // Khởi tạo Chart
                setBackgroundColor(Color.WHITE)
                setScaleXEnabled(false)
                setScaleYEnabled(false)
                description.a = false // Ẩn description
                legend.a = false // Ẩn legend

                // Trục Y bên trái
                axisLeft.apply {
                    u = true
                    f = Color.parseColor("#4E4E4E")
                    d = FontLoader.getFont(requireContext(), R.font.gilroy_medium)
                    g = WeightValueFormatter(0.toByte(), 1)
                    t = false
                    s = true
                    g()
                    h = Color.parseColor("#CCCCCC")
                    q = true
                    f(0.1f)
                    e(0f)
                    h()
                }

                // Trục Y bên phải (ẩn)
                axisRight.apply {
                    u = false
                    t = false
                    s = false
                }

                // Trục X
                xAxis.apply {
                    u = true
                    f = Color.parseColor("#4E4E4E")
                    d = FontLoader.getFont(requireContext(), R.font.gilroy_medium)
                    // Unlike the other two X axes, this formatter is given the fragment itself.
                    g = WeekAxisFormatter(this@WeightProcessFragment)
                    t = false
                    s = false
                    F = 2
                    q = true
                    f(1f)
                }

                a()
            }

            candleChartFirst.apply {
                // Khởi tạo Chart
                setBackgroundColor(Color.WHITE)
                setScaleXEnabled(false) // false thì không thể phóng to hay thu nhỏ theo chiều ngang
                setScaleYEnabled(false) // false thì không thể phóng to hay thu nhỏ theo chiều dọc
                description.a = false // Ẩn description
                legend.a = false // Ẩn legend

                // Trục Y bên trái
                axisLeft.apply {
                    u = true
                    f = Color.parseColor("#4E4E4E")
                    d = FontLoader.getFont(requireContext(), R.font.gilroy_medium)
                    g = WeightValueFormatter(0.toByte(), 2)
                    t = false
                    s = true
                    g()
                    h = Color.parseColor("#CCCCCC")
                    q = true
                    f(0.1f)
                    e(0f)
                    h()
                }

                // Trục Y bên phải (ẩn)
                axisRight.apply {
                    u = false
                    t = false
                    s = false
                }

                // Trục X
                xAxis.apply {
                    u = true
                    f = Color.parseColor("#4E4E4E")
                    d = FontLoader.getFont(requireContext(), R.font.gilroy_medium)
                    g = DateAxisFormatter(1)
                    t = false
                    s = false
                    F = 2
                    q = true
                    f(1f)
                }

                a()
            }
        }
    }

    /**
     * Hands the root view's window insets to TopInsetsListener.
     */
    override fun onBindListeners() {
        val bindingBase: BindingBase = binding as ChartSummaryBinding
        val insetsCallback = TopInsetsListener
        ViewCompat2.setOnApplyWindowInsetsListener(bindingBase.root, insetsCallback)
    }

    /**
     * Returns the same instance as the viewModel property; both read viewModelLazy, so whichever
     * is read first creates the view model.
     */
    fun getViewModel(): WeightProcessViewModel {
        return viewModelLazy.value
    }

    /** The view model, as the click listener reads it. */
    val viewModel: WeightProcessViewModel
        @JvmName("viewModelValue") get() = viewModelLazy.value

    /**
     * Passes the default factory to FragmentUtils.getViewModelFactory; viewModelLazy uses the
     * result when it first creates the view model.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getViewModelFactory(this, super.defaultViewModelProviderFactory)


    /**
     * Returns null while the base context is null, unless the flag from FragmentUtils is set; in
     * every other case it returns the Hilt wrapper, building it on the first call.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initContextWrapper()
            viewComponentManager
        }
    }

    /**
     * Called from getContext and from both onAttach overloads, so whichever comes first builds the
     * wrapper; later calls do nothing while viewComponentManager is set.
     */
    fun initContextWrapper() {
        if (viewComponentManager == null) {
            viewComponentManager =
                ComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContextFix = FragmentUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = viewComponentManager
        // A fragment that attaches again to a different activity while still holding its wrapper
        // fails this check, because the wrapper would still point at the old activity.
        Preconditions.checkState(
            contextWrapper == null ||
                ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            // Asking for the component here builds the component manager on first attach; the cast
            // throws if the component does not implement BaseItemBinding.
            injected = true
            (generatedComponent() as BaseItemBinding).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            // Same guard as the Activity overload, so injection runs once whichever overload the
            // framework calls.
            injected = true
            (generatedComponent() as BaseItemBinding).javaClass
        }
    }

    /**
     * Clones the inflater onto the Hilt wrapper so that views inflated for this fragment get the
     * wrapped context rather than the bare activity.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this))
    }
}
