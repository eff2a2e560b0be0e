package app.addfood2

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment

/**
 * Create meal's nested navigation, read lazily by [CreateMealFragment]: mode 0 is the nav host of
 * its pages (it fails unless a NavHostFragment sits under that id), any other mode that host's
 * controller (reading firstLazy on first call).
 */
class NavHostFragmentProvider(val fragment: CreateMealFragment, val mode: Int) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> fragment.childFragmentManager.findFragmentById(R.id.navHostFragmentCreateMeal) as NavHostFragment
        else -> (fragment.firstLazy.value as NavHostFragment).navController
    }
}
