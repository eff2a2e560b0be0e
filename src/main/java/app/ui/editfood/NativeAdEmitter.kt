/*
 * Collects native ads for the edit screen. Each non-null ad is inflated into the unified_native_ad
 * layout, filled by NativeAdUtils, and made the only child of the ad container, so a newer ad
 * replaces the previous one.
 */
package app.ui.editfood

import android.view.ViewGroup
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.adContainer
import com.core.adslib.sdk.admob.NativeAdUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Replaces the ad container's child with the freshly-loaded native ad. */
class NativeAdEmitter(
    private val fragment: EditFoodFragment,
    scope: CoroutineScope,
) : FlowCollector<NativeAd?> {
    override suspend fun emit(value: NativeAd?) {
        // A null emission returns early and keeps whatever ad is already displayed.
        val ad = value ?: return
        val view =
            fragment.requireActivity().layoutInflater.inflate(R.layout.unified_native_ad, null)
                as NativeAdView
        NativeAdUtils.populateUnifiedNativeAdView(ad, view)
        try {
            (view.parent as ViewGroup).removeView(view)
        } catch (e: Throwable) {
            // View wasn't attached yet.
        }
        // Clearing first keeps at most one ad view in the container.
        fragment.binding.adContainer.removeAllViews()
        fragment.binding.adContainer.addView(view)
    }
}
