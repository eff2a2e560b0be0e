// Lines of the R8 merge MultiTargetTextWatcher.kt that stay out of the build (see the README, "Classes left
// out of the build"); they go back in place when what they name comes into the build.
package app.food.update

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import app.calories.ui.FragmentEventHandler
import app.createrecipe.SearchFoodRecipeEvent
import app.createrecipe.UpdateNameRecipeEvent
import app.dialog2.AddWaterDialog
import app.dialog2.WaterAmountEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment

/**
 * The cases of [MultiTargetTextWatcher] that stay out of the build: types 7, 8 and the else branch,
 * whose screens (the recipe picker and overview) stay out of the build, and the water dialog of
 * another version (the built AddWaterDialog keeps its own watcher).
 */
class MultiTargetTextWatcherRest(
    val fragment: Fragment,
    val type: Int
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int){}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        when(type){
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
    }
}
