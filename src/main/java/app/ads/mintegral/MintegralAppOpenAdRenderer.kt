/*
 * Shows a loaded Mintegral splash ad: showAd attaches a new RelativeLayout to the activity's
 * content view, then hands that layout and bidToken to the MBSplashHandler kept in holder's value.
 */
package app.ads.mintegral

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.AppOpenAdRenderer
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

/**
 * Mintegral splash implementation of [AppOpenAdRenderer].
 */
internal class MintegralAppOpenAdRenderer(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : AppOpenAdRenderer(mediationAppOpenAdConfiguration, callback) {

    /**
     * Must be assigned before showAd runs, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String

    override fun showAd(context: Context) {
        // Nothing happens while holder is null; if its value is null, the empty container is still
        // added but show is skipped.
        holder?.let {
            val adsContainerLayout = RelativeLayout(activity)
            // Add the layout to the decor view.
            val content: ViewGroup =
                activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            content.addView(adsContainerLayout)
            (it.value as MBSplashHandler?)?.show(adsContainerLayout, bidToken)
        }
    }
}
