/*
 * Returns a result chosen by caseId. Case 0 gives the NavHostFragment found under the nav_food id
 * in the fragment's child manager. Any other case gives the navController of the fragment's
 * firstLazy value.
 */
package app.createrecipe

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment

class NavHostProvider(
    private val fragment: CreateRecipeFragment,
    private val caseId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (caseId == 0) {
            return fragment.childFragmentManager.findFragmentById(R.id.nav_food) as NavHostFragment
        }

        return (fragment.firstLazy.value as NavHostFragment).navController
    }
}
