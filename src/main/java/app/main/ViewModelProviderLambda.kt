/*
 * Picks an activity ViewModel object by id: 0, 3, 6, 9 and 12 give the factory, 1, 4, 7, 10 and 13
 * give the store, and any other id, such as 2 or 14, gives the creation extras.
 */
package app.main

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity

class ViewModelProviderLambda(private val activity: MainActivity, private val id: Int) :
    () -> Any {
    override fun invoke() : Any {
        return when (id) {
            0, 3, 6, 9, 12 -> activity.defaultViewModelProviderFactory
            1, 4, 7, 10, 13 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
