package com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.chart.DateAxisFormatter
import app.chart.WeekAxisFormatter
import base.BaseFragment
import databinding.BindingBase
import app.core.MultiCallbackAdapter
import chartlisteners.BarChartSelectionListener
import chartlisteners.CandleChartSelectionListener
import chartselection.ChartSelectionListener
import checks.StateChecks
import app.ui.helpers.setSafeOnClickListener
import app.di3.ComponentManager
import app.di3.FragmentContextWrapper
import coroutines.LifecycleScopeUtil
import app.ui.binding.ChartLayoutBinding as FragmentCaloriesOverviewBinding
import fonts.FontLoader
import fooddetail.OwnerProducer
import generated.ComponentManagerOwner
import hilt.FragmentUtils
import app.calories.ui.ProviderFactoryLambda
import lazies.Lazies
import lazies.LazyMode
import overview.CaloriesClickListener
import overview.CaloriesOverviewInjector
import app.calories.stats.CaloriesViewModel
import overview.LoadCaloriesStatsCoroutine
import overview.YAxisFormatter
import producers.ViewModelOwnerLambda
import viewcompat.ViewCompat2
import viewcompat.ViewTagStore
import executor.FragmentViewModelProvider

class CaloriesOverviewFragment : BaseFragment<FragmentCaloriesOverviewBinding>(2131558500, true), ComponentManagerOwner {
    var contextWrapper: FragmentContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false
    val viewModelLazy: ViewModelLazy<CaloriesViewModel> = run {
        val ownerProducer = OwnerProducer(this, 5)
        val ownerLazy = Lazies.lazyWithMode(LazyMode.NONE, OwnerProducer(ownerProducer, 6))
        FragmentViewModelProvider.createLazy(
            this,
            CaloriesViewModel::class,
            ViewModelOwnerLambda(ownerLazy, 6),
            ViewModelOwnerLambda(ownerLazy, 7),
            ProviderFactoryLambda(22, this, ownerLazy)
        )
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onInitData() {
        binding.back.setSafeOnClickListener(CaloriesClickListener(this, 0))
        binding.daily.setSafeOnClickListener(CaloriesClickListener(this, 1))
        binding.weekly.setSafeOnClickListener(CaloriesClickListener(this, 2))
        binding.monthly.setSafeOnClickListener(CaloriesClickListener(this, 3))
        binding.backDaily.setSafeOnClickListener(CaloriesClickListener(this, 4))
        binding.nextDaily.setSafeOnClickListener(CaloriesClickListener(this, 5))
        binding.backWeekly.setSafeOnClickListener(CaloriesClickListener(this, 6))
        binding.nextWeekly.setSafeOnClickListener(CaloriesClickListener(this, 7))
        binding.backMonthly.setSafeOnClickListener(CaloriesClickListener(this, 8))
        binding.nextMonthly.setSafeOnClickListener(CaloriesClickListener(this, 9))

        // Each chart gets its own selection listener, and only the bottom candle chart's listener
        // is also given the fragment.
        binding.barChart.setOnChartValueSelectedListener(BarChartSelectionListener(binding))
        binding.bottomCandleChart.setOnChartValueSelectedListener(ChartSelectionListener(binding, this))
        binding.topCandleChart.setOnChartValueSelectedListener(CandleChartSelectionListener(binding))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launch(this, LoadCaloriesStatsCoroutine(this, null))
    }

    /**
     * The three charts get the same setup. Only the formatter arguments differ: the left axes use
     * YAxisFormatter 0, 1 and 2, and the x axes use DateAxisFormatter 2, WeekAxisFormatter and
     * DateAxisFormatter 3. A shared value changed in one block leaves the charts unlike unless it
     * is changed in all three.
     */
    override fun hide(bundle: Bundle?) {
        binding.barChart.run {
            // Scaling is off on both axes, so the chart cannot be pinch-zoomed.
            setBackgroundColor(Color.WHITE)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            description.a = false
            legend.a = false

            // Configure left axis
            axisLeft.run {
                u = true
                f = Color.parseColor("#4E4E4E")
                // requireContext() throws when the fragment has no context, so this setup must run
                // while it is attached.
                d = FontLoader.getFont(requireContext(), 2131296266)
                g = YAxisFormatter(0)
                t = false
                s = true
                g()
                h = Color.parseColor("#CCCCCC")
                q = true
                f(0.1f)
                e(0.0f)
                h()
            }

            axisRight.u = false
            axisRight.t = false
            axisRight.s = false
            // Configure x-axis
            xAxis.run {
                u = true
                f = Color.parseColor("#4E4E4E")
                d = FontLoader.getFont(requireContext(), 2131296266)
                g = DateAxisFormatter(2)
                t = false
                s = false
                F = 2
                q = true
                f(1.0f)
            }
            a()
        }

        binding.bottomCandleChart.run {
            setBackgroundColor(Color.WHITE)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            description.a = false
            legend.a = false

            // Configure left axis

            axisLeft.run {
                u = true
                f = Color.parseColor("#4E4E4E")
                d = FontLoader.getFont(requireContext(), 2131296266)
                g = YAxisFormatter(1)
                t = false
                s = true
                g()
                h = Color.parseColor("#CCCCCC")
                q = true
                f(0.1f)
                e(0.0f)
                h()
            }

            axisRight.u = false
            axisRight.t = false
            axisRight.s = false

            // Configure x-axis
            xAxis.run {
                u = true
                f = Color.parseColor("#4E4E4E")
                d = FontLoader.getFont(requireContext(), 2131296266)
                // This is the only x-axis formatter built with the fragment itself instead of a
                // number.
                g = WeekAxisFormatter(this@CaloriesOverviewFragment)
                t = false
                s = false
                F = 2
                q = true
                f(1.0f)
            }
            a()
        }

        binding.topCandleChart.run {
            setBackgroundColor(Color.WHITE)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            description.a = false
            legend.a = false

            // Configure left axis

            axisLeft.run {
                u = true
                f = Color.parseColor("#4E4E4E")
                d = FontLoader.getFont(requireContext(), 2131296266)
                g = YAxisFormatter(2)
                t = false
                s = true
                g()
                h = Color.parseColor("#CCCCCC")
                q = true
                f(0.1f)
                e(0.0f)
                h()
            }

            axisRight.u = false
            axisRight.t = false
            axisRight.s = false

            // Configure x-axis
            xAxis.run {
                u = true
                f = Color.parseColor("#4E4E4E")
                d = FontLoader.getFont(requireContext(), 2131296266)
                g = DateAxisFormatter(3)
                t = false
                s = false
                F = 2
                q = true
                f(1.0f)
            }
            a()
        }
    }

    /**
     * Before attach super.getContext() is null, and null is returned unless the fix is disabled.
     * In that case the stored wrapper is returned, or one built on a null context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun setupInsets() {
        val bindingBase: BindingBase = binding
        val insetsListener = MultiCallbackAdapter(22)
        val viewMap = ViewTagStore.map
        ViewCompat2.setOnApplyWindowInsetsListener(bindingBase.root, insetsListener)
    }

    /**
     * Resolved on the first read, so merely constructing the fragment creates no view model.
     */
    val viewModel: CaloriesViewModel
        get() = viewModelLazy.value

    /**
     * This runs once per instance. Later calls keep the first wrapper and flag, even after another
     * attach.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            disableGetContextFix = FragmentUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach to a different activity is rejected, because the wrapper and component
        // were built for the first one.
        StateChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // Both onAttach overloads can run for one attach, so the flag keeps the component lookup
        // to the first of them.
        if (!injected) {
            injected = true
            // The component has nothing to inject; the cast only checks its type.
            generatedComponent() as CaloriesOverviewInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component has nothing to inject; the cast only checks its type.
            generatedComponent() as CaloriesOverviewInjector
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Layouts inflated with this inflater get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }
}
