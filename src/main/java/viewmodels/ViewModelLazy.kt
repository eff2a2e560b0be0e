package viewmodels

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * fragment's view model of viewModelClass, made on first use from the store, the creation extras
 * and the factory that the three producers give (in that order).
 */
fun <VM : ViewModel> viewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any,
    extrasProducer: () -> Any,
    factoryProducer: () -> Any
): Lazy<VM> = fragment.createViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    { extrasProducer() as CreationExtras },
    { factoryProducer() as ViewModelProvider.Factory }
)
