/*
 * A no-argument function that resolves a lazily held ViewModelStoreOwner and returns one of two
 * things from it, chosen by an integer kind. Even kinds from 0 to 28 return the owner's
 * viewModelStore. Odd kinds and any other value return its default CreationExtras, or
 * CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package app.ui.picker

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * owner is read only inside invoke, so the Lazy is not initialized until the function first runs.
 * Its value must be a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
class ViewModelOwnerLambda(private val owner: Lazy<*>, private val kind: Int) : () -> Any {

    /**
     * The result is typed Any, so callers must cast it to ViewModelStore or CreationExtras to
     * match the kind they passed.
     */
    override fun invoke(): Any {
        // Kinds pair up: 4 gives the store and 5 the extras of the same owner, while 29, -1 or 100
        // all reach else and give extras.
        return when (kind) {
            0 -> (owner.value as ViewModelStoreOwner).viewModelStore
            // The as? cast yields null for an owner without a default factory, and the elvis then
            // returns CreationExtras.Empty instead of throwing.
            1 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            2 -> (owner.value as ViewModelStoreOwner).viewModelStore
            3 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            4 -> (owner.value as ViewModelStoreOwner).viewModelStore
            5 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            6 -> (owner.value as ViewModelStoreOwner).viewModelStore
            7 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            8 -> (owner.value as ViewModelStoreOwner).viewModelStore
            9 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            10 -> (owner.value as ViewModelStoreOwner).viewModelStore
            11 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            12 -> (owner.value as ViewModelStoreOwner).viewModelStore
            13 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            14 -> (owner.value as ViewModelStoreOwner).viewModelStore
            15 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            16 -> (owner.value as ViewModelStoreOwner).viewModelStore
            17 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            18 -> (owner.value as ViewModelStoreOwner).viewModelStore
            19 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            20 -> (owner.value as ViewModelStoreOwner).viewModelStore
            21 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            22 -> (owner.value as ViewModelStoreOwner).viewModelStore
            23 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            24 -> (owner.value as ViewModelStoreOwner).viewModelStore
            25 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            26 -> (owner.value as ViewModelStoreOwner).viewModelStore
            27 -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // Last explicit store case; every value not listed falls to the extras branch below.
            28 -> (owner.value as ViewModelStoreOwner).viewModelStore
            else -> (owner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
