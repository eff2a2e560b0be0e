/*
 * Lazily supplies parts of the hosting activity's view model setup as a no-argument function.
 */
package ui.addfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

internal class ActivityViewModelLambda(
    val fragment: AddFoodAllFragment,
    val kind: Int
) : Function0<Any?> {

    /**
     * Kinds 0 and 3 give the store, 1 and 4 the extras, and anything else the factory. Each call
     * throws while the fragment is detached.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
