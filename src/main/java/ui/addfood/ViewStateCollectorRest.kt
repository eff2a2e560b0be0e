// The cases of the merged collector ViewStateCollector (package ui.addfood) that stay out of the build:
// 2 and 3, the create-food rows (layoutMyFoodCreate, the floating button's own showing and the view
// model's fabStateHolder, which the list's binding and the built view model do not have; case 4, the
// create menu, is built), and 5, the
// add-food tutorial's tooltips (searchTutorial, parentLayout, the fragment's FragmentAction and
// TaggedTask kind 8). (The else branch, the group tabs, is built.) They go back into
// the when of ViewStateCollector.emit when those come in (see the README).

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.addfood.SetShowCreateFoodCustom
import app.dispatch.TaggedTask
import app.tutorial.EmptyState
import app.tutorial.FabState
import app.tutorial.ResultsState
import app.tutorial.SearchFoodState
import app.ui.keyboard.hideKeyboard
import kotlinx.coroutines.flow.MutableStateFlow

            2 -> {  // collect state show my food create
                val hasSearch = value as Boolean
                if (hasSearch) showView(fragment.binding.layoutMyFoodCreate)
                else hideView(fragment.binding.layoutMyFoodCreate)
            }

            3 -> {  // collect state show create food
                val isShow = value as Boolean
                if (isShow) showView(fragment.binding.showCreateFood)
                else {
                    hideView(fragment.binding.showCreateFood)
                    // This expects the holder's flow to be a MutableStateFlow holding a Boolean.
                    // Hiding the create button also closes the custom panel, and the event is sent
                    // only when that flag is currently true.
                    val isShowing = (fragment.addFoodViewModel.fabStateHolder.flow as MutableStateFlow<*>).value as Boolean
                    if (isShowing) fragment.addFoodViewModel.sendEvent(event = SetShowCreateFoodCustom(hasShow = false))
                }
            }

            5 -> {  // collect tutorial state
                when (val state = value as FabState) {
                    is SearchFoodState -> {
                        // Starting a search removes the overlay and both tooltips. Nulling the
                        // second tooltip's view and layout makes EmptyState inflate them again.
                        if (state.isSearching) {
                            hideKeyboard(fragment.requireActivity(), fragment.binding.edtSearch)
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
                        fragment.firstTooltip?.dismiss()
                        val action = FragmentAction(fragment, 5)
                        // Inflation is skipped only when both the second tooltip's layout and view
                        // are already present.
                        if (fragment.secondTooltipLayout != null && fragment.secondTooltipView != null) {
                            action()
                        } else {
                            // inflate the tooltip content and build it once the layout is drawn
                            val container = FrameLayout(fragment.requireContext())
                            val view = fragment.layoutInflater.inflate(2131558602, container)
                            val layout = view.findViewById<ConstraintLayout>(2131363204)
                            fragment.binding.parentLayout.post(TaggedTask(8, fragment, action, layout, view))
                        }
                    }

                    is ResultsState -> {
                        hideView(fragment.binding.searchTutorial)
                        hideView(fragment.binding.bgDisableClick)
                        fragment.firstTooltip?.dismiss()
                        // Unlike the searching case, this dismisses both tooltips but keeps their
                        // references.
                        fragment.secondTooltip?.dismiss()
                    }

                    else -> {
                        // Any other state dismisses only the first tooltip and leaves the second
                        // as it is.
                        hideView(fragment.binding.searchTutorial)
                        hideView(fragment.binding.bgDisableClick)
                        fragment.firstTooltip?.dismiss()
                    }
                }
            }
