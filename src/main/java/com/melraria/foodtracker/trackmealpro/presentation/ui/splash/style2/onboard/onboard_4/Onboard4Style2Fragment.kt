/*
 * Onboarding page that shows a list in a RecyclerView. The adapter is created with the fragment
 * and given an OnboardFlow5Listener built from it. It is attached with a vertical
 * LinearLayoutManager on restore and detached on view destruction, while onboard4CollectFlow
 * handles view-model state.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.BindingFragment
import callback.OnboardFlow5Listener
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerItemBaseBinding as FragmentOnboard4Style2Binding
import app.ui.lifecycle.launchInLifecycle as collectWhenStarted
import owner.StoreOwnerProducer
import onboard4.onboard4CollectFlow
import app.profile.UserInfoViewModel
import recycler.Adapter

@AndroidEntryPoint
class Onboard4Style2Fragment :
    BindingFragment<FragmentOnboard4Style2Binding>(R.layout.fragment_onboard_4_style_2, true) {

    val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 11))

    /**
     * This lives as long as the fragment, not the view, so it must be reattached to each new
     * RecyclerView.
     */
    private val adapter = Adapter()

    override fun onInitData() {
        adapter.listener = OnboardFlow5Listener(this)
    }

    override fun onInitViews() {
        collectWhenStarted {
            onboard4CollectFlow(viewModel)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // The qualified this is needed because inside apply the bare name refers to the
            // RecyclerView's own adapter property.
            adapter = this@Onboard4Style2Fragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onDestroyView() {
        // Dropping this reference lets the old view hierarchy be released while the adapter itself
        // is kept.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
