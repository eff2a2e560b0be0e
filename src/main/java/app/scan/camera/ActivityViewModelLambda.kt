/*
 * Returns one of three values read from the fragment's host activity, chosen by tag: 0 gives its
 * ViewModelStore, 1 its default creation extras, and any other tag its default ViewModel factory.
 */
package app.scan.camera

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelLambda(
    val fragment: ScanCameraFragment,
    val tag: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * The activity is fetched through requireActivity on every call, so invoking this before the
     * fragment is attached throws.
     */
    override fun invoke(): Any {
        when (tag) {
            0 -> {
                val viewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }
}
