/*
 * Returns one of the hosting activity's view-model parts, chosen by kind, so the fragment can
 * share an activity-scoped view model: kinds 0, 3 and 6 give the ViewModelStore, 1, 4 and 7 the
 * default creation extras, 2, 5 and 8 the default factory, and any other kind the fragment itself.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

class AddFoodStoreProvider(
    val fragment: AddFoodFragment,
    val kind: Int
): Function0<Any> {
    override fun invoke(): Any {
        // Each of kinds 0 to 8 calls requireActivity, which throws IllegalStateException if the
        // fragment is not attached.
        return when(kind){
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }

    }
}
