package purchase

import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import countdown.CountdownType

/**
 * The discount countdown is running.
 */
object CountdownTypeFirst : CountdownType

/**
 * The discount countdown has ended (or not started).
 */
object CountdownTypeSecond : CountdownType

/**
 * What the store and the remote IAP config report to the IAP state of the main screen.
 */
sealed interface IapEvent

data class IapConfigLoaded(val flowConfig: FlowConfig?) : IapEvent

data class IapModelLoaded(val iapModel: IAPModel) : IapEvent

data class IapResponseLoaded(val iapResponse: IAPResponse?) : IapEvent

/**
 * The discount length, in seconds, from the remote IAP config (null when it has not loaded).
 */
data class DiscountTimeLoaded(val discountDuration: Long?) : DiscountEvent

sealed interface DiscountEvent
