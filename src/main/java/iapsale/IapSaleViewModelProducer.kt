package iapsale

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog.IapSaleDialogFragment

/**
 * What the sale dialog's view models are made from, by kind: 0 and 3 the dialog's view model
 * store, 1 and 4 its default creation extras, 2 and 5 its default factory (0 to 2 for IapVM, 3 to
 * 5 for IapSaleVM).
 */
class IapSaleViewModelProducer(private val dialog: IapSaleDialogFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0, 3 -> dialog.viewModelStore
        1, 4 -> dialog.defaultViewModelCreationExtras
        else -> dialog.defaultViewModelProviderFactory
    }
}
