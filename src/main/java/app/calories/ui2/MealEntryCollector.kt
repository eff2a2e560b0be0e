/*
 * Renders each day's meal list on the home screen: for every meal kind it writes the used and
 * budgeted calories, shows or hides the food names, and then shows and enables only those meal
 * sections and quick-add buttons whose kind appears in the list. The six flags are the only state
 * carried from the loop to the visibility pass, and they start false on every emission, so each
 * list fully decides which sections are visible.
 */
package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.showView
import kotlinx.coroutines.flow.FlowCollector

internal class MealEntryCollector(
    private val fragment: HomeFragment,
): FlowCollector<List<MealCaloriesDaily>?> {

    /**
     * Called for each list the flow emits; the binding is fetched before the null check, so it is
     * required even when the list is null.
     */
    override suspend fun emit(value: List<MealCaloriesDaily>?) {
        val fragment = fragment
        val binding = fragment.requireBinding()
        // One flag per meal kind, set when that kind appears at least once; the order of entries
        // in the list does not matter.
        var hasBreakfast = false
        var hasBreakfastSnack = false
        var hasLunch = false
        var hasAfternoonSnack = false
        var hasDinner = false
        var hasEveningSnack = false
        // A null list returns at once, leaving every text and visibility from the previous
        // emission in place; an empty list instead runs through and hides all six sections.
        for (meal in value ?: return) {
            // The kind, the budget, the used calories and the names string are read once here and
            // are the only fields each branch uses.
            val lanmeTix = meal.meal
            val caloriesBudget = meal.caloriesBudget
            val caloriesUsed = meal.caloriesUsed
            val nameFoods = meal.nameFoods
            // Each kind writes to a fixed pair of views whose ordinal names do not follow meal
            // order: afternoon snack uses firstText, breakfast secondText, breakfast snack
            // thirdText, dinner fifthText, evening snack sixthText and lunch seventhText. If a
            // kind occurs twice, the later entry's numbers and names overwrite the earlier ones.
            when (lanmeTix) {
                is LanmeTix.Breakfast -> {
                    // The format receives used then budgeted calories as strings, e.g. 350 used of
                    // a 500 budget passes "350" and "500".
                    binding.secondText.text = fragment.getString(
                        R.string.meal_item_format,
                        caloriesUsed.toString(),
                        caloriesBudget.toString()
                    )
                    // An empty names string hides the foods line instead of showing empty text;
                    // otherwise the line is shown before its text is set.
                    if (nameFoods.isEmpty()) {
                        binding.foodsBreakfast.hideView()
                    } else {
                        binding.foodsBreakfast.showView()
                        binding.foodsBreakfast.text = nameFoods
                    }
                    // Breakfast counts as present even when its names are empty, so the section
                    // still shows with its calorie line.
                    hasBreakfast = true
                }

                is LanmeTix.BreakfastSnack -> {
                    binding.thirdText.text = fragment.getString(
                        R.string.meal_item_format,
                        caloriesUsed.toString(),
                        caloriesBudget.toString()
                    )
                    if (nameFoods.isEmpty()) {
                        binding.foodsBreakfastSnack.hideView()
                    } else {
                        binding.foodsBreakfastSnack.showView()
                        binding.foodsBreakfastSnack.text = nameFoods
                    }
                    hasBreakfastSnack = true
                }

                is LanmeTix.Lunch -> {
                    binding.seventhText.text = fragment.getString(
                        R.string.meal_item_format,
                        caloriesUsed.toString(),
                        caloriesBudget.toString()
                    )
                    if (nameFoods.isEmpty()) {
                        binding.foodsLunch.hideView()
                    } else {
                        binding.foodsLunch.showView()
                        binding.foodsLunch.text = nameFoods
                    }
                    hasLunch = true
                }

                is LanmeTix.AfternoonSnack -> {
                    binding.firstText.text = fragment.getString(
                        R.string.meal_item_format,
                        caloriesUsed.toString(),
                        caloriesBudget.toString()
                    )
                    if (nameFoods.isEmpty()) {
                        binding.foodsAfternoonSnack.hideView()
                    } else {
                        binding.foodsAfternoonSnack.showView()
                        binding.foodsAfternoonSnack.text = nameFoods
                    }
                    hasAfternoonSnack = true
                }

                is LanmeTix.Dinner -> {
                    binding.fifthText.text = fragment.getString(
                        R.string.meal_item_format,
                        caloriesUsed.toString(),
                        caloriesBudget.toString()
                    )
                    if (nameFoods.isEmpty()) {
                        binding.foodsDinner.hideView()
                    } else {
                        binding.foodsDinner.showView()
                        binding.foodsDinner.text = nameFoods
                    }
                    hasDinner = true
                }

                is LanmeTix.EveningSnack -> {
                    binding.sixthText.text = fragment.getString(
                        R.string.meal_item_format,
                        caloriesUsed.toString(),
                        caloriesBudget.toString()
                    )
                    if (nameFoods.isEmpty()) {
                        binding.foodsEveningSnack.hideView()
                    } else {
                        binding.foodsEveningSnack.showView()
                        binding.foodsEveningSnack.text = nameFoods
                    }
                    hasEveningSnack = true
                }
            }
        }

        // Visibility pass: each section and its quick-add button are switched together, shown and
        // enabled when the kind was present, hidden and disabled otherwise.
        val addQuicklyBreakfast = binding.addQuicklyBreakfast
        val breakfast = binding.breakfast
        if (hasBreakfast) {
            breakfast.showView()
            breakfast.enableView()
            addQuicklyBreakfast.showView()
            addQuicklyBreakfast.enableView()
        } else {
            breakfast.hideView()
            breakfast.disableView()
            addQuicklyBreakfast.hideView()
            addQuicklyBreakfast.disableView()
        }

        val addQuicklyBreakfastSnack = binding.addQuicklyBreakfastSnack
        val breakfastSnack = binding.breakfastSnack
        if (hasBreakfastSnack) {
            breakfastSnack.showView()
            breakfastSnack.enableView()
            addQuicklyBreakfastSnack.showView()
            addQuicklyBreakfastSnack.enableView()
        } else {
            breakfastSnack.hideView()
            breakfastSnack.disableView()
            addQuicklyBreakfastSnack.hideView()
            addQuicklyBreakfastSnack.disableView()
        }

        val addQuicklyLunch = binding.addQuicklyLunch
        val lunch = binding.lunch
        if (hasLunch) {
            lunch.showView()
            lunch.enableView()
            addQuicklyLunch.showView()
            addQuicklyLunch.enableView()
        } else {
            lunch.hideView()
            lunch.disableView()
            addQuicklyLunch.hideView()
            addQuicklyLunch.disableView()
        }

        val addQuicklyAfternoonSnack = binding.addQuicklyAfternoonSnack
        val afternoonSnack = binding.afternoonSnack
        if (hasAfternoonSnack) {
            afternoonSnack.showView()
            afternoonSnack.enableView()
            addQuicklyAfternoonSnack.showView()
            addQuicklyAfternoonSnack.enableView()
        } else {
            afternoonSnack.hideView()
            afternoonSnack.disableView()
            addQuicklyAfternoonSnack.hideView()
            addQuicklyAfternoonSnack.disableView()
        }

        val addQuicklyDinner = binding.addQuicklyDinner
        val dinner = binding.dinner
        if (hasDinner) {
            dinner.showView()
            dinner.enableView()
            addQuicklyDinner.showView()
            addQuicklyDinner.enableView()
        } else {
            dinner.hideView()
            dinner.disableView()
            addQuicklyDinner.hideView()
            addQuicklyDinner.disableView()
        }

        val addQuicklyEveningSnack = binding.addQuicklyEveningSnack
        val eveningSnack = binding.eveningSnack
        if (hasEveningSnack) {
            eveningSnack.showView()
            eveningSnack.enableView()
            addQuicklyEveningSnack.showView()
            addQuicklyEveningSnack.enableView()
            // Returns early so the hide-and-disable steps below run only when no evening snack
            // entry arrived.
            return
        }

        // Reached with no evening snack in the list, including an empty list.
        eveningSnack.hideView()
        eveningSnack.disableView()
        addQuicklyEveningSnack.hideView()
        addQuicklyEveningSnack.disableView()
    }
}
