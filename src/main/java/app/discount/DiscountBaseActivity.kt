/*
 * Base fragment for screens that route a purchase tap through a one-time discount offer. It shares
 * two activity-scoped view models: it reads the discount config from one and submits a
 * DiscountTimeLoaded event to the other before the offer is shown. The offer counter lives in
 * DiscountStore, with Hawk holding its persistent copy.
 */
package app.discount

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions.Builder as NavOptionsBuilder
import androidx.databinding.ViewDataBinding
import app.addfood.viewmodel.BindingFragment
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements
import storage.DiscountStore as CompatUtils
import app.discount.HomeViewModelHolder as WeightModeEvent
import purchase.DiscountTimeLoaded as FoodConverters
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.core.adslib.sdk.iap.app.base.BaseOpenApplication
import com.orhanobut.hawk.Hawk
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog.IapSaleDialogFragment as SaleOffDialog

abstract class DiscountBaseActivity<T : ViewDataBinding>(layoutResId: Int) : BindingFragment<T>(layoutResId, true) {

    val discountViewModel: WeightModeEvent by activityViewModels()

    val paywallViewModel: ProfileViewModel by activityViewModels()

    /**
     * Если счётчик COUNT_IAP равен 1, увеличивает его и показывает скидочное предложение:
     * экран со скидкой или диалог. Иначе сразу открывает вкладку screenId.
     */
    fun handlePurchaseClick(screenId: Int) {
        // The cached value is read first and Hawk only when it is null; the default of 1 means a
        // fresh install sees the offer.
        var currentIapCount: Int = CompatUtils.countIap
            ?: run {
                CompatUtils.countIap = Hawk.get("COUNT_IAP", 1)
                Hawk.get("COUNT_IAP", 1)
            }

        // The counter is saved as 2 here, so later calls take the else branch unless something
        // resets it.
        if (currentIapCount == 1) {
            currentIapCount++
            CompatUtils.countIap = currentIapCount

            Hawk.put("COUNT_IAP", currentIapCount)

            val config = discountViewModel.state.flowConfig.value
            // This is null when the config is not loaded, and it is submitted as is.
            val finishTs = config?.iapConfig
                ?.iap_time_discount

            paywallViewModel.submit(
                FoodConverters(finishTs)
            )

            val discountType = discountViewModel.state.flowConfig.value
            val subscriptionType = discountType
                ?.iapConfig
                ?.iap_discount_subscription_type

            // Only 0 opens the dialog; any other value, including null when the config is missing,
            // navigates to the fixed destination.
            val targetNavId = when (subscriptionType) {
                0 -> null
                else -> 2131362412
            }

            if (targetNavId != null) {
                val builder = NavOptionsBuilder()
                builder.applyNavAnimations()
                // Pops up to screenId inclusively, so Back from the offer does not return to that
                // screen.
                builder.setPopUpTo(screenId, true, false)
                navigateWithSharedElements(targetNavId, null, builder.build())
            } else {
                val dialog = SaleOffDialog()
                dialog.onPurchaseClick = { (dialog.requireActivity() as MainActivity).navigateToTab(screenId) }
                dialog.show(childFragmentManager)
            }
        } else {
            (requireActivity() as MainActivity).navigateToTab(screenId)
        }

    }

    fun openSubscriptions() {
        // If no app can handle the intent, the exception is only printed.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        BaseOpenApplication.appOpenManager?.disableShowSplashAdOpen()
        super.onStart()
    }

}
