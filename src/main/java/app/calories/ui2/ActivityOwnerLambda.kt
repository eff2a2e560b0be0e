/*
 * Returns one of the host activity's ViewModel-owner values, chosen by a fixed index, so
 * ViewModels obtained through it are shared at activity scope.
 */
package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment

class ActivityOwnerLambda(
    private val fragment: HomeFragment,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        // Index modulo three picks the value for 0 to 11: 0 gives the store, 1 the creation extras
        // and 2 the factory, so 7 yields creation extras. requireActivity throws if the fragment
        // is detached when this runs.
        return when (index) {

            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            3 -> {
                fragment.requireActivity().viewModelStore
            }

            4 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            5 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            6 -> {
                fragment.requireActivity().viewModelStore
            }

            7 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            8 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            9 -> {
                fragment.requireActivity().viewModelStore
            }

            10 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            11 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                // Any other index, negatives included, returns the fragment itself.
                fragment
            }
        }
    }
}
