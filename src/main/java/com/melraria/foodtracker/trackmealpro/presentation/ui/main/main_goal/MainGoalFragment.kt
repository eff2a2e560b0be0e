/*
 * Shows a list from a Hilt-provided view model in a RecyclerView and wires its back and save
 * buttons. The adapter is the one object the hooks share: it is made lazily once per fragment
 * instance, attached to the list in onRestoreState, filled by onInitViews from the view model's
 * stateFlow, and given its item-click handler in onBindListeners, so whichever hook touches it
 * first creates it.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.SearchFragment
import com.melraria.foodtracker.trackmealpro.R
import app.util.LifecycleScopeUtil
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractRecyclerItemBinding as FragmentMainGoalBinding
import app.calories.select.UserBelvoToAdapter
import app.ui.helpers.setSafeOnClickListener as setSingleClick
import app.ui.helpers.TopInsetsListener
import app.calories.ui.BelvoToViewModel
import app.calories.ui.FragmentEventHandler
import app.calories.ui.MainGoalClickListener
import app.calories.ui.MainGoalHandler

/**
 * Hilt entry point, so the viewModels() delegate can obtain the Hilt-provided
 * BelvoToViewModel.
 */
@AndroidEntryPoint
class MainGoalFragment :
    SearchFragment<FragmentMainGoalBinding>(R.layout.fragment_main_goal, true), GeneratedComponentManager<Any> {

    private val componentManager = FragmentComponentManager(this)

    /** The fragment component of the activity's graph, which serves the view model. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory handles injected view models and hands any other view model to the superclass
     * default factory passed in here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    internal val viewModel: BelvoToViewModel by viewModels()
    /**
     * Kept across view rebuilds, so the same adapter and its current list are reattached to each
     * new RecyclerView.
     */
    val adapter: UserBelvoToAdapter by lazy { MainGoalHandler(this, 0)() as UserBelvoToAdapter }

    override fun onBindListeners() {
        adapter.onItemClick = FragmentEventHandler(this, 0)::invoke
        val goalBinding = binding
        // Back and save share one listener class and differ only in the int passed with it.
        goalBinding.back.setSingleClick(MainGoalClickListener(this, 0))
        goalBinding.save.setSingleClick(MainGoalClickListener(this, 1))
        applyWindowInsets()
    }

    override fun onInitViews() {
        // Each list the flow emits is handed whole to submitList.
        LifecycleScopeUtil.launchOnStarted(this) { viewModel.stateFlow.collect { adapter.submitList(it) } }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val goalBinding = binding
        val rv = goalBinding.rv
        rv.adapter = adapter
        // A LayoutManager can belong to only one RecyclerView, so each rebuilt view gets a new
        // one.
        rv.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TopInsetsListener)
    }
}
