/*
 * Applies values from several flows to the add-food screen, with one collector instance per flow
 * and action choosing how each value is cast and used. Action 0 takes paging load states, 1 search
 * text, 4 a show flag for the create-food panel, 5 tutorial state, and every other action the
 * selected tab. Pairing an action with a flow of another type fails the cast with
 * ClassCastException inside emit.
 */
package ui.addfood

import androidx.core.content.res.ResourcesCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.addfood.SetDataEmpty
import app.ui.helpers.hideView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import app.ui.text.setTextStyle
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import kotlinx.coroutines.flow.FlowCollector
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.TaggedTask
import app.tutorial.EmptyState
import app.tutorial.FabState
import app.tutorial.ResultsState
import app.tutorial.SearchFoodState
import app.util.ViewUtils
import ui.addfood.AddFoodAllInvoker as FragmentAction
import ui.addfood.ModeAll as AddFoodViewModel2

class ViewStateCollector<T>(val fragment: AddFoodAllFragment, val action: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Actions 2 and 3 have no branch of their own and go to the tab case.
        when (action) {
            0 -> {  // collect state set empty or not
                val dataState = value as CombinedLoadStates
                // Empty only when refresh has finished with no items. Refresh Loading with 0 items
                // gives false, NotLoading with 0 gives true, and NotLoading with 3 gives false; a
                // refresh error also gives false.
                val isEmpty = dataState.refresh is LoadState.NotLoading && fragment.adapter.itemCount == 0
                fragment.addFoodViewModel.sendEvent(SetDataEmpty(isEmpty))
            }

            1 -> {  // collect search text, clear button shown only when not empty
                val text = value as String
                if (text.isEmpty()) hideView(fragment.binding.clearText)
                else showView(fragment.binding.clearText)
            }

            4 -> {  // collect state show create food custom
                val isShow = value as Boolean
                if (isShow) {
                    showView(fragment.binding.layoutCreateFood)
                    // animate() turns from the current angle, so a repeated true keeps the button
                    // at 45 degrees instead of turning further.
                    fragment.binding.showCreateFood.animate().rotation(45.0f).start()
                }
                else {
                    hideView(fragment.binding.layoutCreateFood)
                    fragment.binding.showCreateFood.animate().rotation(0.0f).start()
                }
            }

            5 -> {  // collect tutorial state
                when (val state = value as FabState) {
                    is SearchFoodState -> {
                        // Starting a search clears the tutorial overlay and drops both tooltips
                        // with their views and layouts, so a later EmptyState has to inflate the
                        // second tooltip again.
                        if (state.isSearching) {
                            ViewUtils.hideKeyboard(fragment, fragment.binding.edtSearch)
                            hideView(fragment.binding.searchTutorial)
                            hideView(fragment.binding.bgDisableClick)
                            fragment.firstTooltip?.dismiss()
                            fragment.firstTooltip = null
                            fragment.firstTooltipView = null
                            fragment.firstTooltipLayout = null
                            fragment.secondTooltip?.dismiss()
                            fragment.secondTooltip = null
                            fragment.secondTooltipView = null
                            fragment.secondTooltipLayout = null
                        }
                        else fragment.runWhenReady(FragmentAction(fragment, 4))
                    }

                    is EmptyState -> {
                        hideView(fragment.binding.searchTutorial)
                        hideView(fragment.binding.bgDisableClick)
                        // Only the first tooltip is dismissed here; the second is shown through
                        // action kind 5.
                        fragment.firstTooltip?.dismiss()
                        val action = FragmentAction(fragment, 5)
                        // Reuses the kept second tooltip view and layout when both survive,
                        // running action 5 at once.
                        if (fragment.secondTooltipLayout != null && fragment.secondTooltipView != null) {
                            action()
                        } else {
                            // inflate the tooltip content and build it once the layout is drawn
                            val container = FrameLayout(fragment.requireContext())
                            // With a non-null root, inflate attaches the content to container and
                            // returns container, so view is the FrameLayout and the lookup
                            // searches the inflated content.
                            val view = fragment.layoutInflater.inflate(2131558602, container)
                            val layout = view.findViewById<ConstraintLayout>(2131363204)
                            // Posting to parentLayout runs the task later on the UI thread;
                            // TaggedTask receives the action with the new layout and view.
                            fragment.binding.parentLayout.post(TaggedTask(8, fragment, action, layout, view))
                        }
                    }

                    is ResultsState -> {
                        // Results dismiss both tooltips but keep their references, unlike a search
                        // start, which also clears them.
                        hideView(fragment.binding.searchTutorial)
                        hideView(fragment.binding.bgDisableClick)
                        fragment.firstTooltip?.dismiss()
                        fragment.secondTooltip?.dismiss()
                    }

                    else -> {
                        // Any other tutorial state dismisses only the first tooltip.
                        hideView(fragment.binding.searchTutorial)
                        hideView(fragment.binding.bgDisableClick)
                        fragment.firstTooltip?.dismiss()
                    }
                }
            }

            else -> {  // collect selected tab
                val tab = value as AddFoodViewModel2
                // Each tab branch styles its own label with roboto_black, "#1A1B1D" and a visible
                // underline. The other two labels get roboto_regular, "#838383" and invisible
                // underlines.
                if (tab == AllDishesFilter) {  // all tab
                    val binding = fragment.binding
                    setTextStyle(binding.txtAllDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_black), "#1A1B1D")
                    showView(binding.lineAllDishes)
                    setTextStyle(binding.txtMixDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_regular), "#838383")
                    makeInvisible(binding.lineMixDishes)
                    setTextStyle(binding.txtOtherDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_regular), "#838383")
                    makeInvisible(binding.lineOtherDishes)
                    // The shared list switches to the all-dishes adapter; the mix tab below swaps
                    // in mixDishesLazy the same way.
                    binding.rcvGroupFood.adapter = fragment.allDishesLazy.value
                    showView(binding.rcvGroupFood)
                    // Each tab change ends with runWhenReady called with no action.
                    fragment.runWhenReady(action = null)
                } else if (tab == ItemWithId) {  // mix tab
                    val binding = fragment.binding
                    setTextStyle(binding.txtAllDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_regular), "#838383")
                    makeInvisible(binding.lineAllDishes)
                    setTextStyle(binding.txtMixDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_black), "#1A1B1D")
                    showView(binding.lineMixDishes)
                    setTextStyle(binding.txtOtherDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_regular), "#838383")
                    makeInvisible(binding.lineOtherDishes)
                    binding.rcvGroupFood.adapter = fragment.mixDishesLazy.value
                    showView(binding.rcvGroupFood)
                    fragment.runWhenReady(action = null)
                } else if (tab == OtherDishesFilter) {  // other tab
                    val binding = fragment.binding
                    setTextStyle(binding.txtAllDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_regular), "#838383")
                    makeInvisible(binding.lineAllDishes)
                    setTextStyle(binding.txtMixDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_regular), "#838383")
                    makeInvisible(binding.lineMixDishes)
                    setTextStyle(binding.txtOtherDishes, ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_black), "#1A1B1D")
                    showView(binding.lineOtherDishes)
                    // The other tab detaches any adapter and hides the list instead of filling it.
                    binding.rcvGroupFood.adapter = null
                    hideView(binding.rcvGroupFood)
                    fragment.runWhenReady(action = null)
                }
                else throw NoWhenBranchMatchedException()
            }
        }
    }
}
