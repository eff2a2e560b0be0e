// Lines of the R8 merge MultiTargetTextWatcher.kt that stay out of the build (see the README, "Classes left
// out of the build"); they go back in place when what they name comes into the build.

// From MultiTargetTextWatcher.kt, types 7, 8 and the else branch, whose screens (the recipe picker and overview) stay out of the build, and the water dialog of another version (the built AddWaterDialog keeps its own watcher); with their imports:
import app.calories.ui.FragmentEventHandler
import app.createrecipe.SearchFoodRecipeEvent
import app.createrecipe.UpdateNameRecipeEvent
import app.dialog2.AddWaterDialog
import app.dialog2.WaterAmountEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
            // A null editable sends no search. Otherwise the query is trimmed. Branch 5 works the
            // same way.
            7 -> if (editable != null) (fragment as AddFoodRecipeFragment).viewModel.onEvent(
                SearchFoodRecipeEvent(editable.trim().toString()))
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
