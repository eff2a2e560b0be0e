/*
 * Shows gender choices in a two-column grid for an onboarding step and sends the user's pick to
 * the shared view model. A tap on an item passes its gender to saveUserGenderSelected, but the
 * grid is not changed locally. Instead, each uiState emission rebuilds the whole item list and
 * highlights the item whose id matches the selected gender. The adapter is created with the
 * fragment, so updates can reach it at any point in the fragment's life.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_1

import android.os.Bundle

import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_1.viewholder.UserGenderItem
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.LinearGroupBindingBase as FragmentOnboard1Binding

import base.BaseFragment

@AndroidEntryPoint
class Onboard1Style2Fragment :
    BaseFragment<OnboardStyle2FragmentVM, FragmentOnboard1Binding>(R.layout.fragment_onboard_1_style_2, true) {

    /**
     * This fragment-scoped instance from viewModels() is the one the click handlers and the state
     * collector below all use.
     */
    val viewModel: OnboardStyle2FragmentVM by viewModels()

    private val groupieAdapter = GroupieAdapter()

    override fun initUI(savedInstanceState: Bundle?) {
        binding.rvGender.apply {
            adapter = groupieAdapter
            // A span count of 2 lays the gender items out two per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }


    override fun initActionViews() {
        binding.btnContinue.setOnClickListener {
            // This call is the Continue button's only action, and the fragment reads no result
            // from it.
            viewModel.getNumberOfClicks()
        }

        // Clicks on any item that is not a UserGenderItem are ignored.
        groupieAdapter.setOnItemClickListener { item, _ ->
            if (item is UserGenderItem) {
                viewModel.saveUserGenderSelected(item.userGender)
            }
        }
    }

    override fun initObserverData() {
        j1_2.k(this) {
            // Each emission maps the full list to new items. A null userGenderSelected makes every
            // comparison false, so no item is highlighted.
            viewModel.uiState.collect { state ->
                groupieAdapter.update(state.userGenderList.map { userGender ->
                    UserGenderItem(
                        requireContext(),
                        userGender,
                        userGender.id == state.userGenderSelected?.id
                    )
                })
            }
        }
    }


}
