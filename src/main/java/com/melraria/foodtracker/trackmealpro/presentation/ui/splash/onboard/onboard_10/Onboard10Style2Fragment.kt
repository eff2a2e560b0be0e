/*
 * Lists weekly weight-change rate options vertically for another onboarding step, using the same
 * view model class as the gender step. A tap on an option launches saveUserWeightChangePerWeek in
 * a coroutine. The highlight comes only from uiState, which marks the option whose id matches
 * userWeightChangePerWeekSelected. This step wires no Continue button; item taps are its only
 * action.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_10

import android.os.Bundle

import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_10.viewholder.UserWeightChangePerWeekItem
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentOnboard10Binding

import kotlinx.coroutines.launch

import base.BaseFragment

@AndroidEntryPoint
class Onboard10Style2Fragment :
    BaseFragment<OnboardStyle2FragmentVM, FragmentOnboard10Binding>(R.layout.fragment_onboard_10_style_2, true) {

    /**
     * This instance is private here, unlike the public view model in the gender step.
     */
    private val viewModel: OnboardStyle2FragmentVM by viewModels()

    private val groupieAdapter = GroupieAdapter()

    override fun initUI(savedInstanceState: Bundle?) {
        binding.rvWeightChangeRate.apply {
            adapter = groupieAdapter
            // Vertical and not reversed, so options appear top to bottom in list order.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }


    override fun initActionViews() {
        // The clicked view is unused, and taps on items of any other type are ignored.
        groupieAdapter.setOnItemClickListener { item, view ->
            if (item is UserWeightChangePerWeekItem) {
                // The save runs in a coroutine on viewCoroutineScope, so the click listener
                // returns at once and the work is bounded by that scope.
                viewCoroutineScope.launch {
                    viewModel.saveUserWeightChangePerWeek(item.data)
                }
            }
        }
    }

    override fun initObserverData() {
        j1_2.k(this) {
            // Each emission rebuilds every option. When userWeightChangePerWeekSelected is null,
            // no option is highlighted.
            viewModel.uiState.collect { state ->
                groupieAdapter.update(state.userWeightChangePerWeekList.map { userWeightChange ->
                    UserWeightChangePerWeekItem(
                        requireContext(),
                        userWeightChange,
                        userWeightChange.id == state.userWeightChangePerWeekSelected?.id
                    )
                })
            }
        }
    }


}
