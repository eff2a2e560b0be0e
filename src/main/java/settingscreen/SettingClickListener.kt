package settingscreen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.feedback.FeedbackUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.setting.SettingFragment

/**
 * Click handler of the settings screen; kind selects the row: 0 terms of use, 1 privacy policy,
 * 2 share the app, 3 back, 4 Facebook, 5 TikTok, 6 the discount card and 7 the premium card (the
 * paywall), 8 notification settings, 9 language, 10 rate, 11 feedback.
 */
class SettingClickListener(
    private val fragment: SettingFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        when (kind) {
            0 -> openUrl(context, "https://terms.example/home")
            1 -> openUrl(context, "https://privacy.example/home")
            2 -> {
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                    putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_share_text, STORE_URL))
                }
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share_app)))
            }
            3 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> openUrl(context, "https://facebook.example/home")
            5 -> openUrl(context, "https://tiktok.example/home")
            6, 7 -> fragment.findNavController().navigate(R.id.premiumFragment)
            8 -> fragment.findNavController().navigate(R.id.notificationSettingFragment)
            9 -> fragment.findNavController().navigate(R.id.languageFragment)
            10 -> {
                // Asked from settings, the rate dialog shows even when the user has rated before.
                MainActivity.showRateDialog(fragment.requireActivity() as MainActivity, fromSetting = true)
            }
            else -> FeedbackUtils.openFeedback(fragment.requireActivity())
        }
    }

    /** Opens url in a browser; nothing happens when none is installed. */
    private fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val STORE_URL = "https://play.google.com/store/apps/details?id=com.melraria.foodtracker.trackmealpro"
    }
}
