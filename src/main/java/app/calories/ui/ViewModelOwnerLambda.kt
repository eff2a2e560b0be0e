/*
 * Supplies, on each call, either the ViewModelStore or the default CreationExtras of a lazily
 * produced owner, chosen by a fixed variant number.
 */
package app.calories.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even variants produce the owner's ViewModelStore, all others its default CreationExtras.
internal class ViewModelOwnerLambda(private val ownerProducer: Lazy<ViewModelStoreOwner>, private val variant: Int) : Lambda<Any>(0), Function0<Any>  {


     override fun invoke(): Any {

         // Only even values 0 through 28 are listed, so 30 or any odd value reaches the extras
         // branch.
         return when (variant) {
             0, 2, 4, 6, 8
             , 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {

                 val owner = ownerProducer.value
                 val store = owner.viewModelStore
                 store
             }
             else -> {

                 val owner = ownerProducer.value
                 val factoryOwner = (owner as? HasDefaultViewModelProviderFactory)
                 // Owners without a default factory yield CreationExtras.Empty.
                 factoryOwner?.defaultViewModelCreationExtras

                 ?: CreationExtras.Empty
             }
         }
     }
}
