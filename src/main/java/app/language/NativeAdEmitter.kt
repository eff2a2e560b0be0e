/*
 * Receives native ads from a flow and shows each non-null one in the language fragment. It
 * inflates a small vertical ad layout, fills it from the ad, and puts it into the binding's frame
 * view in place of whatever was there. Null values are ignored.
 */
package app.language

import android.view.ViewGroup
import app.ui.binding.ItemRecyclerImageBase
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.core.adslib.sdk.admob.NativeAdUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NativeAdEmitter(
    private val fragment: LanguageFragment,
    coroutineScope: CoroutineScope
) : FlowCollector<NativeAd?> {
    override suspend fun emit(value: NativeAd?) {
        value ?: return

        val adView = fragment.requireActivity().layoutInflater
            .inflate(R.layout.view_small_native_ad_vertical, null) as NativeAdView

        // Fills the view's asset slots from the ad before the view is attached.
        NativeAdUtils.populateUnifiedNativeAdView(value, adView)
        // detach the ad view from any previous parent before adding it
        kotlin.runCatching {
            (adView.parent as ViewGroup)
                .removeView(adView)
        }
        (fragment.binding as ItemRecyclerImageBase).frameView.removeAllViews()
        (fragment.binding as ItemRecyclerImageBase).frameView.addView(adView)
    }

}
