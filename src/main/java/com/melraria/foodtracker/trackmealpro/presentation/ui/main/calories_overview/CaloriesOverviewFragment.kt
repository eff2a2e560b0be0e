/*
 * Drives a calorie statistics screen with one bar chart and two candle charts. onInitData binds
 * ten click handlers and one selection listener per chart, and onInitViews starts
 * LoadCaloriesStatsCoroutine. onRestoreState applies fixed styling and axis formatters to all
 * three charts. The view model is fetched lazily through viewModelLazy, using the Hilt-wrapped
 * factory. Component creation, the context wrapper and the once-only onAttach check follow the
 * same pattern as AddFoodDetailFragment.
 */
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
import app.addfood.viewmodel.SearchFragment as BaseFragment
import databinding.BindingBase
import app.ui.helpers.TopInsetsListener
import chartlisteners.BarChartSelectionListener
import chartlisteners.CandleChartSelectionListener
import chartselection.ChartSelectionListener
import dagger.hilt.internal.Preconditions as StateChecks
import app.ui.helpers.setSafeOnClickListener
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.util.LifecycleScopeUtil
import app.ui.binding.ChartLayoutBinding as FragmentCaloriesOverviewBinding
import fonts.FontLoader
import generated.ComponentManagerOwner
import hilt.FragmentUtils
import androidx.fragment.app.createViewModelLazy
import overview.CaloriesClickListener
import overview.CaloriesOverviewInjector
import app.calories.stats.CaloriesViewModel
import overview.LoadCaloriesStatsCoroutine
import overview.YAxisFormatter
import androidx.core.view.ViewCompat as ViewCompat2

class CaloriesOverviewFragment : BaseFragment<FragmentCaloriesOverviewBinding>(2131558500, true), ComponentManagerOwner {
    /**
     * Set once by initializeComponentContext, which casts the created wrapper to
     * FragmentContextWrapper; getContext returns it in place of the base context.
     */
    var contextWrapper: FragmentContextWrapper? = null
    var disableGetContextFix = false
    /**
     * Volatile for the double-checked locking in generatedComponent. The outer check reads it
     * without the lock, and the inner check under componentManagerLock stops a second manager from
     * being created.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false
    /**
     * Nothing is created here. The three lambdas are read when viewModel is first accessed, and
     * the factory lambda calls the overridden defaultViewModelProviderFactory, so creation goes
     * through FragmentUtils.getViewModelFactory.
     */
    val viewModelLazy = createViewModelLazy(
        CaloriesViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory },
    ) as ViewModelLazy<CaloriesViewModel>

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

    /**
     * Ten controls each get a CaloriesClickListener with this fragment and a distinct index from 0
     * to 9; the index is the only thing that tells the handlers apart.
     */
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

        // Each chart has its own selection listener built from the binding; only the bottom candle
        // chart's listener also receives the fragment.
        binding.barChart.setOnChartValueSelectedListener(BarChartSelectionListener(binding))
        binding.bottomCandleChart.setOnChartValueSelectedListener(ChartSelectionListener(binding, this))
        binding.topCandleChart.setOnChartValueSelectedListener(CandleChartSelectionListener(binding))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this, LoadCaloriesStatsCoroutine(this, null))
    }

    /**
     * The bundle is never read. Each call repeats the same assignments on the three charts, so the
     * styling does not depend on saved state.
     */
    override fun onRestoreState(bundle: Bundle?) {
        binding.barChart.run {
            setBackgroundColor(Color.WHITE)
            // Scaling is switched off on both axes for every chart, so touch gestures cannot zoom
            // them.
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            description.a = false
            legend.a = false

            // Configure left axis
            axisLeft.run {
                u = true
                f = Color.parseColor("#4E4E4E")
                // requireContext goes through the overridden getContext, so the font is loaded
                // with the component wrapper as its context. It throws IllegalStateException if
                // that getContext returns null.
                d = FontLoader.getFont(requireContext(), 2131296266)
                // Left axes get YAxisFormatter with a different index per chart: 0 for barChart, 1
                // for bottomCandleChart and 2 for topCandleChart.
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
                // The x axes differ too: DateAxisFormatter(2) here, WeekAxisFormatter for
                // bottomCandleChart and DateAxisFormatter(3) for topCandleChart.
                g = DateAxisFormatter(2)
                t = false
                s = false
                F = 2
                q = true
                f(1.0f)
            }
            a()
        }

        // Same steps as barChart; only the two formatters change.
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
                // The qualified this is needed because inside xAxis.run a plain this is the axis,
                // not the fragment.
                g = WeekAxisFormatter(this@CaloriesOverviewFragment)
                t = false
                s = false
                F = 2
                q = true
                f(1.0f)
            }
            a()
        }

        // Same steps once more, with index 2 for the left-axis formatter and 3 for the x-axis
        // DateAxisFormatter.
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

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onBindListeners() {
        val bindingBase: BindingBase = binding
        // TopInsetsListener is referenced without a constructor call, so every instance of this
        // fragment installs the same listener object on its root.
        val insetsListener = TopInsetsListener
        ViewCompat2.setOnApplyWindowInsetsListener(bindingBase.root, insetsListener)
    }

    /**
     * The first read creates the view model through viewModelLazy; later reads return the same
     * instance.
     */
    val viewModel: CaloriesViewModel
        get() = viewModelLazy.value

    /**
     * Reads super.getContext because the overridden getContext calls back into this method. The
     * wrapper and the flag are set only on the first call.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = ComponentManager.createContextWrapper(context, this) as FragmentContextWrapper
            disableGetContextFix = FragmentUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * checkState throws if this fragment is attached again to an activity other than the one its
     * existing wrapper belongs to. A null wrapper on the first attach always passes.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        StateChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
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

    /**
     * Clones the inflater with the component's context wrapper, so views inflated for this
     * fragment see the wrapper as their context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this))
    }
}
