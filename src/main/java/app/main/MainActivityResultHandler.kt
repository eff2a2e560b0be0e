/*
 * Serves as one of two callbacks for the main activity, chosen by kind. Kind 0 takes the argument
 * as a back-press callback. Any other kind takes it as a rating from the rate dialog. A back press
 * on one of the three tab destinations either shows the rate-then-exit dialog or finishes the
 * activity; elsewhere it pops the nav stack. The rating path sends ratings above 3 to the store
 * listing and lower ones to feedback, then finishes the activity.
 */
package app.main

import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import app.feedback.FeedbackUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.exit.ExitAppAndRateAppDialogFragment as RateDialog
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import listeners.ExitHandler
import listeners.RateHandler

/**
 * The type expected for p1 depends on kind, and the cast fails if they do not match.
 */
class MainActivityResultHandler(val activity: MainActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as OnBackPressedCallback)
                // currentDestination is null before a graph is set. null is not in the tab list,
                // so that case pops the back stack.
                val currentId = activity.flowController.currentDestination?.id
                if (currentId in listOf(R.id.fragment_profile, R.id.fragment_stats, R.id.fragment_main)) {
                    // The dialog appears only while dayOneStarted is true and Hawk has no true
                    // value stored under KEY_IS_RATED. Otherwise the back press finishes the
                    // activity.
                    if (activity.dayOneStarted == true) {
                        val isRated = Hawk.get<Boolean>("KEY_IS_RATED", false)
                        if (!isRated) {
                            // The flag is cleared before the dialog is shown, so a later back
                            // press finishes the activity instead of opening the dialog again.
                            activity.dayOneStarted = false
                            val dialog = RateDialog()
                            // The rating chosen in the dialog comes back into this class with kind
                            // 1, which reaches the rating branch below.
                            dialog.rateHandler = RateHandler { MainActivityResultHandler(activity, 1)(it) }
                            // Choosing exit finishes the activity through MainActivityThunk kind
                            // 3.
                            dialog.exitHandler = ExitHandler { MainActivityThunk(activity, 3)() }
                            dialog.showDialog(activity.supportFragmentManager)
                        } else activity.finish()
                    } else activity.finish()
                } else activity.flowController.popBackStack()
                return Unit
            }
            else -> {
                p1 as Int
                // Example: a rating of 4 opens the store listing, while 3 opens feedback.
                if (p1 > 3) {
                    Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://play.google.com/store/apps/details?id=com.melraria.foodtracker.trackmealpro")
                        setPackage("com.android.vending")
                    }.also {
                        // The intent is pinned to the store app's package. If nothing resolves it,
                        // the same listing URL opens unpinned for any viewer.
                        if (it.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(it)
                        } else activity
                            .startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.melraria.foodtracker.trackmealpro")
                                )
                            )

                    }
                } else FeedbackUtils.openFeedback(activity)
                // Both rating paths finish the activity. finish() returns Unit, and that Unit
                // becomes the result.
                return activity.finish()
            }
        }
    }
}
