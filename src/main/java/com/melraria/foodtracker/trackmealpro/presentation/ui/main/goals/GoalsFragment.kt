package com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ItemLottieBinding
import app.ui.helpers.collectWhenStarted
import app.ui.helpers.navigateWithSharedElements
import app.ui.helpers.setSafeOnClickListener
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * The goals tab (R.id.fragment_main): today's calorie and water budget worked out from the
 * stored profile, and the way to the main goal, the goal timeline and the starting height and
 * weight screens.
 */
@AndroidEntryPoint
class GoalsFragment : BaseFragment<ItemLottieBinding>(R.layout.fragment_goals), GeneratedComponentManager<Any> {

    private val componentManager = FragmentComponentManager(this)

    val viewModel: GoalsFragmentVM by viewModels()

    /** The fragment component of the activity's graph, which serves the view model. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun initListeners() {
        binding.captionText.setSafeOnClickListener { navigateWithSharedElements(R.id.mainGoalFragment) }
        binding.detailText.setSafeOnClickListener { navigateWithSharedElements(R.id.goalTimeFragment) }
        binding.subtitleText.setSafeOnClickListener { navigateWithSharedElements(R.id.startingHeightFragment) }
        binding.footerText.setSafeOnClickListener { navigateWithSharedElements(R.id.startingWeightFragment) }
    }

    override fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            collectWhenStarted {
                launch {
                    viewModel.caloriesBudgetToday.collect { budget ->
                        binding.titleText.text = budget?.let { getString(R.string.goals_calories_budget, it) }.orEmpty()
                    }
                }
                launch {
                    viewModel.waterBudget.collect { water ->
                        binding.valueText.text = water?.let { getString(R.string.goals_water_budget, it) }.orEmpty()
                    }
                }
            }
        }
    }
}
