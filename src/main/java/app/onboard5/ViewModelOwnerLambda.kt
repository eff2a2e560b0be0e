package app.onboard5

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerLambda(val owner: Lazy<ViewModelStoreOwner>, val kind: Int) : Function0<Any> {

  // Even kinds supply the owner's ViewModelStore, all others its default creation extras.
  override fun invoke(): Any {
    // Only the listed kinds return the store; larger even values get creation extras like any
    // other.
    return when (kind) {
      0, 2, 4, 6, 8, 10 -> owner.value.viewModelStore
      else -> {
        val owner = owner.value as? HasDefaultViewModelProviderFactory
        owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      }
    }
  }
}
