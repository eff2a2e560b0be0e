// Lines of the R8 merge MultiTargetTextWatcher.kt that stay out of the build (see the README, "Classes left
// out of the build"); they go back in place when what they name comes into the build.

// From MultiTargetTextWatcher.kt, types 0, 2, 5, 6, 7, 8 and the else branch, whose screens (scan result, add-food detail, create-meal and recipe pickers, the meal and recipe overviews) stay out of the build, and the water dialog of another version (the built AddWaterDialog keeps its own watcher); with their imports:
import app.addfood2.SearchFoodAllEvent
import app.addfood2.UpdateNameFoodEvent as AddFoodUpdateNameFoodEvent
import app.calories.ui.FragmentEventHandler
import app.createrecipe.SearchFoodRecipeEvent
import app.createrecipe.UpdateNameRecipeEvent
import app.dialog2.AddWaterDialog
import app.dialog2.WaterAmountEvent
import app.food.amount.ChangeNumberEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
            0 -> (fragment as ScanResultFragment)
                .viewModel.onEvent(UpdateNameEvent(editable?.toString() ?: ""))
            // A null editable sends no search. Otherwise the query is trimmed. Branch 5 works the
            // same way.
            7 -> if (editable != null) (fragment as AddFoodRecipeFragment).viewModel.onEvent(
                SearchFoodRecipeEvent(editable.trim().toString()))
            // The amount text is passed as typed, with no trimming.
            2 -> (fragment as AddFoodDetailFragment).viewModel.onEvent(
                ChangeNumberEvent(editable.toString())
            )
            5 -> if (editable != null) (fragment as AddFoodMealFragment).viewModel.onEvent(
                SearchFoodAllEvent(editable.trim().toString()))
            6 -> (fragment as CreateJalviLiaFragment).viewModel.onEvent(
                AddFoodUpdateNameFoodEvent(editable?.toString() ?: ""))
            8 -> (fragment as CreateRecipeOverviewFragment).viewModel.onEvent(
                UpdateNameRecipeEvent(editable?.toString() ?: ""))
            else ->  (fragment as AddWaterDialog).run {
                // Posts the raw amount text with a handler bound to this dialog.
                controller.post(WaterAmountEvent(
                    editable.toString(),
                    FragmentEventHandler(this,20)
                ))
            }
        }
