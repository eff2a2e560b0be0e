/*
 * Shows the diet-type choices of an onboarding step as a vertical list and forwards taps to
 * OnboardStyle2FragmentVM. One GroupieAdapter field is shared by the three overrides:
 * initRecyclerView attaches it, initListeners turns each tap into a ScreenEvent.SelectDietType,
 * and observeViewModel refills it with the userDietTypes of every screenState emission, so the
 * shown selection changes only once the view model publishes a new list.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_9

import android.os.Bundle

import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels

import base.BaseFragment

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_9.viewholder.UserDietTypeItem
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.ItemRecyclerBase as FragmentOnboard9Style2Binding

import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class Onboard9Style2Fragment :
    BaseFragment<FragmentOnboard9Style2Binding>(
        R.layout.fragment_onboard_9_style_2,
        true
    ) {

    private val viewModel: OnboardStyle2FragmentVM by viewModels()

    /**
     * Adapter cho RecyclerView chứa các item UserDietType
     */
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun initListeners() {
        // Gán sự kiện click cho item trong list
        adapter.setOnItemClickListener { item, view ->
            viewModel.onEvent(
                ScreenEvent.SelectDietType(
                    item as UserDietTypeItem,
                    view as MaterialCardView
                )
            )
        }
    }

    override fun observeViewModel() {
        j1_2.k(this) {
            viewModel.screenState.map { state -> state.userDietTypes }.collect { userDietTypes ->
                // Khởi tạo lại adapter bằng cách thêm item vào
                adapter.apply {
                    // Clearing before addAll replaces the whole list on each emission, so the
                    // adapter never mixes items from an older state with the new ones.
                    clear()
                    addAll(
                        userDietTypes
                    )
                }
            }
        }
    }

    override fun initRecyclerView(savedInstanceStates: Bundle?) {
        binding.recyclerView.apply {
            // The qualified this is needed because inside apply a plain adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@Onboard9Style2Fragment.adapter
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        }
    }
}
