/*
 * On each call, returns the NavHostFragment from the fragment's child manager for mode 0, or the
 * navController of backPressedLazy for any other mode.
 */
package app.flow2

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment

class NavHostFragmentProvider(val fragment: CreateFoodFragment, val mode: Int) : Function0<Any> {
    override fun invoke(): Any = when(mode){
        0 -> fragment.childFragmentManager.findFragmentById(R.id.navHostFragmentCreateUpload) as NavHostFragment
        else -> fragment.backPressedLazy.value.navController
    }
}
