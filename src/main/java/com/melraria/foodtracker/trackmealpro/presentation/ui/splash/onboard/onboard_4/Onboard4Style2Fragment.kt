/*
 * Onboarding page that shows a vertical list in a RecyclerView backed by a Groupie adapter, with
 * item clicks sent to a listener built from this fragment. The adapter is created once with the
 * fragment and attached to the RecyclerView in initViews. The page also uses the parent-scoped
 * onboarding view model shared with the other pages.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_4

import android.os.Bundle
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.Onboard4Style2Binding
import listener.ItemClickListener

@AndroidEntryPoint
class Onboard4Style2Fragment :
    BaseFragment<Onboard4Style2Binding>(R.layout.fragment_onboard_4_style_2, true) {
    val viewModelDelegate: Lazy<OnboardStyle2FragmentVM> = viewModels(ownerProducer = { requireParentFragment() })
    private val viewModel: OnboardStyle2FragmentVM get() = viewModelDelegate.value
    /**
     * Held as a field, so it outlives the view, and a recreated view is given this same adapter
     * instance.
     */
    private val adapter: GroupieAdapter = GroupieAdapter()
    override fun setupListeners() {
        adapter.setOnItemClickListener(ItemClickListener(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // The qualified this is needed because, inside apply, a bare adapter would be the
            // RecyclerView's own property assigned to itself.
            adapter = this@Onboard4Style2Fragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }


    override fun observeState() {
        j1_2.k(this@Onboard4Style2Fragment) {
        }
    }
}
