/*
 * Handles a tap on a food row. commandId 0 hands the item straight to the view model; any other id
 * opens a screen chosen by the item's type. Both paths first advance an active tutorial with
 * AddFoodEvents. Destination screens receive the item through static pending fields on their
 * fragment classes, set just before navigating from the grandparent fragment.
 */
package ui.addfood

import app.addfood.AddFood
import app.tutorial.AddFoodEvents
import app.tutorial.SetTutorialAddFood
import app.selection.ui.SelectedFood
import androidx.core.os.bundleOf
import app.viewdrag.ViewDragCallback
import app.util.ViewUtils
import app.selection.ui.FoodItemType
import app.selection.ui.MealFoodSource
import app.selection.ui.MealTag
import app.selection.ui.NoneTag
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements as navigateTo
import androidx.navigation.NavOptions.Builder as NavOptionsBuilder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

class AddFoodAllItemHandler(
    private val fragment: AddFoodAllFragment,
    private val commandId: Int
) : (SelectedFood) -> Unit {
    override fun invoke(item: SelectedFood) {
        when (commandId) {
            0 -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                ViewDragCallback.logEvent(bundleOf("click_food_action" to "add_food"), "click_food")
                // The keyboard is hidden using the search field, after the click is logged and
                // before the AddFood event.
                ViewUtils.hideKeyboard(fragment, fragment.binding.edtSearch)
                // Emits AddFood with the tapped item; this path does not navigate.
                fragment.addFoodViewModel.emit(AddFood(item))
            }

            else -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                // Open the screen matching the kind of the selected item
                when (item.type) {
                    // FoodItemType, MealTag and NoneTag are matched by equality and MealFoodSource
                    // by type check, so any MealFoodSource instance opens the recipe editor.
                    FoodItemType -> {
                        // Unlike the meal and recipe branches, logging and hiding the keyboard
                        // happen here even when no grandparent fragment exists.
                        ViewDragCallback.logEvent(bundleOf("click_food_action" to "food_detail"), "click_food")
                        ViewUtils.hideKeyboard(fragment, fragment.binding.edtSearch)
                        fragment.parentFragment?.parentFragment?.let { nav ->
                            AddFoodDetailFragment.pendingArgs = item
                            val builder = NavOptionsBuilder()
                            applyNavAnimations(builder)
                            nav.navigateTo(R.id.addFoodDetailFragment, null, builder.build())
                        }
                    }

                    MealTag -> {
                        fragment.parentFragment?.parentFragment?.let { nav ->
                            ViewDragCallback.logEvent(bundleOf("click_meal_action" to "detail"), "click_meal")
                            // The meal is passed through CreateMealFragment.pendingMeal, and
                            // pendingArgs is cleared so the detail hand-off keeps no earlier item.
                            CreateMealFragment.pendingMeal = item
                            AddFoodDetailFragment.pendingArgs = null
                            val builder = NavOptionsBuilder()
                            applyNavAnimations(builder)
                            nav.navigateTo(R.id.createMealFragment, null, builder.build())
                        }
                    }

                    is MealFoodSource -> {
                        fragment.parentFragment?.parentFragment?.let { nav ->
                            ViewDragCallback.logEvent(bundleOf("click_recipe_action" to "detail"), "click_recipe")
                            // Same hand-off for recipes, through
                            // CreateRecipeFragment.pendingRecipe.
                            CreateRecipeFragment.pendingRecipe = item
                            AddFoodDetailFragment.pendingArgs = null
                            val builder = NavOptionsBuilder()
                            applyNavAnimations(builder)
                            nav.navigateTo(R.id.createRecipeFragment, null, builder.build())
                        }
                    }

                    // Items tagged NoneTag get only the tutorial step above; nothing is logged and
                    // there is no navigation.
                    NoneTag -> {}
                }
            }
        }
    }
}
