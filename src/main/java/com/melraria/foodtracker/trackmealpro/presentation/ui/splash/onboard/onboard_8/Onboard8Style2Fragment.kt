/*
 * Lists UserActivity rows from the activity-scoped onboarding view model and highlights the row
 * whose idRu matches the view model's userActivity. A click on a row writes that row's id and
 * calorieFat back into the view model. Two coroutines share the last list and the selected idRu,
 * so each can rebuild the rows when the other's source has not changed.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_8

import android.os.Bundle
import androidx.datastore.preferences.protobuf.k
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_8.viewholder.UserActivityItem
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ItemRecyclerHeaderBase as FragmentOnboard8Style2Binding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Onboard8Style2Fragment :
    BaseFragment<FragmentOnboard8Style2Binding>(R.layout.fragment_onboard_8_style_2, true) {
    /**
     * Scoping to requireActivity() shares this view model with the other onboarding fragments.
     */
    private val viewModel by viewModels<OnboardStyle2FragmentVM>({ requireActivity() })

    private val groupieAdapter: GroupieAdapter = GroupieAdapter()

    override fun initViews(savedInstanceState: Bundle?) {

        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun addListeners() {
        // The click only stores values. The highlight is redrawn from the userActivity flow, not
        // from here.
        groupieAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is UserActivityItem -> {
                    viewModel.activityId = item.userActivity.id
                    viewModel.calorieFat = item.userActivity.calorieFat
                }
            }
        }
    }

    override fun observeState() {
        k {
            // Shared by both coroutines below. The rows are drawn when a list arrives and drawn
            // again from the last list when idRu changes.
            var idRu: String? = null
            var activities: List<UserActivity>? = null
            launch {
                viewModel.activitiesLiveData.collect { list ->
                    activities = list
                    // A null list gives no rows. A list that arrives before any userActivity
                    // emission draws every row unselected, because idRu is still null.
                    val items =
                        list?.map { UserActivityItem(requireActivity(), it, it.idRu.trim() == idRu?.trim()) }
                            ?: listOf()
                    groupieAdapter.update(items)
                    // This forces a rebind of every row after the diffed update.
                    groupieAdapter.notifyDataSetChanged()
                }
            }

            launch {
                // Collection runs only while the lifecycle is at least STARTED. collectLatest
                // drops an unfinished rebuild when a newer userActivity arrives.
                viewModel.userActivity.flowWithLifecycle(
                    lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                ).collectLatest {
                    // Both sides of the comparison are trimmed, so " walk " matches "walk".
                    idRu = it?.idRu?.trim()
                    // Without a list yet, this shows no rows.
                    groupieAdapter.update(activities?.map { activity ->
                        UserActivityItem(requireActivity(), activity, activity.idRu.trim() == idRu)
                    } ?: listOf())
                }
            }
        }
    }

}
