package app.discount

import android.app.Activity
import android.app.Application
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.android.ntduc.baseui.BaseViewModel
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import purchase.IapConfigLoaded
import purchase.IapEvent
import purchase.IapModelLoaded
import purchase.IapResponseLoaded

/**
 * The in-app purchase state the activity receives from the IAP library (remote config, offerings,
 * purchase answer) and the screens read.
 */
class HomeViewModelHolder(application: Application) : BaseViewModel(application) {

    /**
     * Holds the latest IAP flow config (null until it loads); collecting the holder collects
     * [configFlow].
     */
    class ConfigHolder(
        val configFlow: MutableStateFlow<FlowConfig?> = MutableStateFlow(null)
    ) : StateFlow<FlowConfig?> by configFlow {

        /** The same flow as [configFlow]. */
        val flowConfig: MutableStateFlow<FlowConfig?>
            get() = configFlow

        /** The same flow as [configFlow] (the second sale screen's name). */
        val state: MutableStateFlow<FlowConfig?>
            get() = configFlow
    }

    val configHolder = ConfigHolder()

    /** The same holder as [configHolder]. */
    val state: ConfigHolder
        get() = configHolder

    val iapModel = MutableStateFlow<IAPModel?>(null)

    /**
     * Every purchase answer, each one delivered (a second refusal equals the first, which a
     * StateFlow would drop, leaving the second purchase unanswered); a screen that starts
     * collecting gets the last one.
     */
    val iapResponse = MutableSharedFlow<IAPResponse?>(1, 0, BufferOverflow.DROP_OLDEST)

    /** The same flow as [ConfigHolder.configFlow]. */
    val flowConfig: MutableStateFlow<FlowConfig?>
        get() = configHolder.configFlow

    /**
     * Buys the plan of type through the activity's purchase object; the answer comes to
     * [iapResponse]. Without a plan nothing is bought.
     */
    fun launchBilling(activity: Activity, type: SubscriptionType?) {
        (activity as BaseAppUI).iapFactory.get().purchase(type ?: return)
    }

    /** Asks the store again whether the user has an active purchase. */
    fun restorePurchase(activity: Activity) {
        AdsUtils.checkPremium(activity)
    }

    fun sendEvent(event: IapEvent) {
        when (event) {
            is IapConfigLoaded -> configHolder.configFlow.value = event.flowConfig
            is IapModelLoaded -> iapModel.value = event.iapModel
            is IapResponseLoaded -> iapResponse.tryEmit(event.iapResponse)
        }
    }

    /**
     * The photo the scan camera took, kept here (the activity's view model) for the screen it opens.
     */
    var imageBitmap: android.graphics.Bitmap? = null
}
