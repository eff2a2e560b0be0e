package invite

import android.content.Intent
import android.view.View
import com.melraria.foodtracker.trackmealpro.R

/**
 * The invite button: lets the user share the app's store link through any app that takes text.
 */
class InviteClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(
                Intent.EXTRA_TEXT,
                context.getString(
                    R.string.invite_share_text,
                    "https://play.google.com/store/apps/details?id=com.melraria.foodtracker.trackmealpro"
                )
            )
        }
        context.startActivity(Intent.createChooser(share, context.getString(R.string.invite_share_title)))
    }
}
