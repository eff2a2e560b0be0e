package com.melraria.foodtracker.trackmealpro.presentation.ui.main.goal_time

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.addfood.viewmodel.SearchFragment
import app.ui.binding.CountryFilterContinuation as GoalTimeBinding
import app.ui.helpers.setSafeOnClickListener
import app.util.LifecycleScopeUtil
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import goaltime.GoalTimeCallback
import goaltime.GoalTimeClickListener
import goaltime.GoalTimeStateObserver
import goaltime.GoalTimeViewModel
import kotlinx.coroutines.launch

/**
 * The goal timeline (R.id.goalTimeFragment, opened from the goals tab): the healthy weight range
 * for the stored height, the number of weeks picked in the week picker and the weekly change that
 * takes. Back, from the arrow or the system, confirms the timeline and leaves.
 */
class GoalTimeFragment :
    SearchFragment<GoalTimeBinding>(R.layout.fragment_goal_time, true),
    GeneratedComponentManager<Any> {

    private val componentManager = FragmentComponentManager(this)

    val viewModel: GoalTimeViewModel by viewModels()

    /** The largest week offered: the week picker's upper bound. */
    var pickerHours = 0

    /** The smallest week offered: the week picker's lower bound. */
    var pickerMinutes = 0

    /** The weeks picked, where the week picker starts. */
    var pickerSeconds = 0

    /** The fragment component of the activity's graph, which serves the view model. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onInitData() {
        binding.back.setSafeOnClickListener(GoalTimeClickListener(this, 0))
        binding.weekSelected.setSafeOnClickListener(GoalTimeClickListener(this, 1))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = GoalTimeCallback(this, 0))
    }

    override fun onInitViews() {
        // Each state has its own renderer: 0 the healthy range, 1 the week options, 2 the weeks
        // picked, 3 the goal's direction and weight change.
        LifecycleScopeUtil.launchOnStarted(this) {
            launch { viewModel.healthyWeightRange.collect(GoalTimeStateObserver(this@GoalTimeFragment, 0)) }
            launch { viewModel.weekOptions.collect(GoalTimeStateObserver(this@GoalTimeFragment, 1)) }
            launch { viewModel.weekRange.collect(GoalTimeStateObserver(this@GoalTimeFragment, 2)) }
            launch { viewModel.belvoToAndWeight.collect(GoalTimeStateObserver(this@GoalTimeFragment, 3)) }
        }
    }
}
