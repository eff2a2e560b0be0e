package p4

import android.app.Application
import com.android.ntduc.baseui.BaseViewModel
import com.core.adslib.sdk.nonecopy.AdsUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The discount paywall's restore: asks the store whether the user has an active subscription.
 */
class IapSaleOffViewModel(application: Application) : BaseViewModel(application) {

    private val _isPremium = MutableStateFlow<Boolean?>(null)

    /** The store's last answer; null until it has answered. */
    val isPremium: StateFlow<Boolean?> = _isPremium.asStateFlow()

    fun getPurchaseState() {
        AdsUtils.checkPremium(getApplication()) { _isPremium.value = it }
    }
}
