package com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.SearchFragment
import com.melraria.foodtracker.trackmealpro.R
import coroutines.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractRecyclerItemBinding as FragmentMainGoalBinding
import app.calories.select.UserBelvoToAdapter
import helpers.setSingleClick
import insets.WindowInsetsHandler
import app.calories.ui.BelvoToViewModel
import app.calories.ui.FragmentEventHandler
import app.calories.ui.FragmentValueSupplier
import app.calories.ui.MainGoalClickListener
import app.calories.ui.MainGoalHandler

/**
 * Hilt entry point, so the viewModels() delegate can obtain the Hilt-provided
 * BelvoToViewModel.
 */
@AndroidEntryPoint
class MainGoalFragment :
    SearchFragment<FragmentMainGoalBinding>(R.layout.fragment_main_goal, true) {

    val viewModel: BelvoToViewModel by viewModels()
    /**
     * Created on first access. onBindListeners and onRestoreState share this one instance, so the
     * onItemClick set there belongs to the adapter the list shows.
     */
    val adapter: UserBelvoToAdapter by lazy(FragmentValueSupplier(this, 0))

    override fun onBindListeners() {
        adapter.onItemClick = FragmentEventHandler(this, 0)
        val goalBinding = binding
        goalBinding.back.setSingleClick(MainGoalClickListener(this, 0))
        goalBinding.save.setSingleClick(MainGoalClickListener(this, 1))
    }

    override fun onInitViews() {
        repeatOnViewLifecycle(this, MainGoalHandler(this, null))
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val goalBinding = binding
        val rv = goalBinding.rv
        // The adapter is a fragment property, so every rebuilt view reattaches the same lazy
        // instance.
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(3))
    }
}
