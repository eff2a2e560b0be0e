/*
 * Routes each value a flow emits to one of several screens, view models or a channel, picking the
 * branch by the integer kind fixed at construction. The target is stored untyped and cast inside
 * each branch to the fragment, view model or channel that branch expects, so kind and target must
 * be paired correctly or emit throws ClassCastException. Most branches cast the value, write it
 * into a view binding, and some then hand the same value to the fragment's view model as an event.
 * A kind with no branch makes emit do nothing for every value.
 */
package app.calories.ui

import app.calorie.tracking.ChangeWeight as ChangeOnboardWeight
import app.calorie.tracking.ChangeTall
import app.calories.select.UserBelvoToSelect
import app.food.update.ScanStateBase
import app.food.update.ScanStateEmpty
import app.food.update.ScanStateLoaded
import app.height.ChangeTall as ChangeHeight
import app.ui.helpers.requireBinding
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import app.ui.helpers.hideView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.delete
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.selectAll
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.selectedCount
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import kotlinx.coroutines.channels.SendChannel
import ui.addfood.selectedGroupId
import app.addfood.AddFoodViewModel as FoodGroupViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Both properties are read only inside emit, and neither is checked when the object is created, so
 * a mismatched pair fails only at the first emission.
 */
class IndexedFlowCollector(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Pairs any channel with kind 17, so the collector forwards every emitted value into that
     * channel unchanged.
     */
    constructor(channel: SendChannel<*>) : this(channel, 17)

    /**
     * Each branch casts value unchecked. A null reaching kinds 5, 7, 8, 9, 10, 11 or 12 fails with
     * an exception instead of being skipped. Kinds 0 and 21 return early on null, and kind 17
     * passes null into the channel.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                val state = value as ScanStateBase
                val fragment = target as ScanResultFragment
                // ScanStateEmpty makes the weight and every nutrient field, with its used
                // counterpart, editable and hides the edit control. ScanStateLoaded does the
                // reverse. Any other ScanStateBase throws NoWhenBranchMatchedException.
                if (state == ScanStateEmpty) {
                    val binding = fragment.requireBinding()
                    binding.edit.makeInvisible()
                    binding.weight.enableView()
                    binding.totalUsed.enableView()
                    binding.calories.enableView()
                    binding.caloriesUsed.enableView()
                    binding.carb.enableView()
                    binding.carbUsed.enableView()
                    binding.fat.enableView()
                    binding.fatUsed.enableView()
                    binding.protein.enableView()
                    binding.proteinUsed.enableView()
                    binding.cholesterol.enableView()
                    binding.cholesterolUsed.enableView()
                    binding.sodium.enableView()
                    binding.sodiumUsed.enableView()
                    binding.fiber.enableView()
                    binding.fiberUsed.enableView()
                    binding.vitaminA.enableView()
                    binding.vitaminAUsed.enableView()
                    binding.vitaminC.enableView()
                    binding.vitaminCUsed.enableView()
                    binding.vitaminE.enableView()
                    binding.vitaminEUsed.enableView()
                    binding.calcium.enableView()
                    binding.calciumUsed.enableView()
                    binding.iron.enableView()
                    binding.ironUsed.enableView()
                    binding.potassium.enableView()
                    binding.potassiumUsed.enableView()
                    binding.zinc.enableView()
                    binding.zincUsed.enableView()
                } else if (state == ScanStateLoaded) {
                    val binding = fragment.requireBinding()
                    binding.edit.showView()
                    binding.weight.disableView()
                    binding.totalUsed.disableView()
                    binding.calories.disableView()
                    binding.caloriesUsed.disableView()
                    binding.carb.disableView()
                    binding.carbUsed.disableView()
                    binding.fat.disableView()
                    binding.fatUsed.disableView()
                    binding.protein.disableView()
                    binding.proteinUsed.disableView()
                    binding.cholesterol.disableView()
                    binding.cholesterolUsed.disableView()
                    binding.sodium.disableView()
                    binding.sodiumUsed.disableView()
                    binding.fiber.disableView()
                    binding.fiberUsed.disableView()
                    binding.vitaminA.disableView()
                    binding.vitaminAUsed.disableView()
                    binding.vitaminC.disableView()
                    binding.vitaminCUsed.disableView()
                    binding.vitaminE.disableView()
                    binding.vitaminEUsed.disableView()
                    binding.calcium.disableView()
                    binding.calciumUsed.disableView()
                    binding.iron.disableView()
                    binding.ironUsed.disableView()
                    binding.potassium.disableView()
                    binding.potassiumUsed.disableView()
                    binding.zinc.disableView()
                    binding.zincUsed.disableView()
                } else throw NoWhenBranchMatchedException()
            }

            21 -> {
                // A null value ends the call with no UI change. Otherwise first must be a List and
                // second a Boolean.
                val data = value as Pair<*, *>? ?: return
                val fragment = target as DeleteFoodFragment
                val binding = fragment.requireBinding()
                // The list size is the format argument, so three selected items produce a label
                // formatted with 3.
                binding.selectedCount.text = fragment.getString(2132018029, (data.first as List<*>).size)
                // Delete is hidden when nothing is selected and shown otherwise, following the
                // same list that drives the count.
                if ((data.first as List<*>).isEmpty()) {
                    binding.delete.hideView()
                } else {
                    binding.delete.showView()
                }
                // The second element picks between two image resources for the select-all control,
                // with true choosing the first.
                binding.selectAll.setImageResource(if (data.second as Boolean) 2131231819 else 2131231817)
            }

            17 -> {
                // send suspends while the channel cannot accept the value, which pauses the
                // collecting flow until there is room. A closed channel makes send throw.
                val ch = target as SendChannel<Any?>
                ch.send(value)
            }

            0 -> {
                // Null leaves the adapter's current list in place. A non-null list replaces it
                // through submitList.
                val items = value as List<Any?>? ?: return
                val fragment = target as MainGoalFragment
                fragment.adapter.submitList(items as List<UserBelvoToSelect>)
            }

            8 -> {
                val newWeight = value as String
                val fragment = target as StartingWeightFragment
                // The text field is updated first, and then the same string goes to the view model
                // as a weight event.
                fragment.requireBinding().weightText.text = newWeight
                fragment.viewModel.handleEvent(weight.ui.ChangeWeight(newWeight))
            }

            7 -> {
                val newHeight = value as String
                val fragment = target as StartingHeightFragment
                fragment.requireBinding().heightText.text = newHeight
                // Same order as kind 8: the height text is shown, and then the string is passed on
                // as a height event.
                fragment.viewModel.onEvent(ChangeHeight(newHeight))
            }


            10 -> {
                // Any Number is accepted and truncated toward zero, so 2.7 is shown as "2".
                val step = (value as Number).toInt()
                (target as Onboard1Fragment).binding.rowTitle.text = step.toString()
            }

            11 -> {
                val newTall = value as String
                val fragment = target as Onboard2Fragment
                fragment.binding.stepLabel.text = newTall
                // The label is written before the view model receives the tall event carrying the
                // same string.
                fragment.viewModel.handleTallEvent(ChangeTall(newTall))
            }

            9 -> {
                val groups = value as List<GroupWithFood>
                // An empty list leaves the selection untouched.
                if (groups.isNotEmpty()) {
                    val vm = target as FoodGroupViewModel
                    // keeps the current selection if it is still in the list, else selects the first group
                    run {
                        for (group in groups) {
                            val groupId = group.groupFood.id
                            // The selected id is re-read on each pass. A null selection never
                            // matches, so it falls through to selecting the first group. For
                            // example, with group ids 4 and 7, a selection of 7 stays, while 9 or
                            // null becomes 4.
                            val currentSelectedId = vm.selectedGroupId.value
                            if (currentSelectedId != null && groupId == currentSelectedId) return@run
                        }
                        groups.firstOrNull()?.groupFood?.let { firstGroup ->
                            vm.selectedGroupId.value = firstGroup.id
                        }
                    }
                }
            }
            12 -> {
                val newWeight = value as String
                val fragment = target as Onboard3Fragment
                fragment.binding.valueText.text = newWeight
                // As with kind 8, the value text is set before the onboarding weight event is sent
                // with the same string.
                fragment.viewModel.handleWeightEvent(ChangeOnboardWeight(newWeight))
            }

        }
    }
}
