package exitclick

import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.exit.ExitAppAndRateAppDialogFragment
import com.orhanobut.hawk.Hawk
import rating.StarSelected
import rating.StarState

/**
 * Buttons of the exit-and-rate dialog: indices 0 to 4 pick one to five stars, 5 rates with the
 * picked stars (stores that the user has rated, closes the dialog and hands the stars to
 * rateHandler), 6 closes the dialog and hands on to exitHandler.
 */
class ExitClickListener(
    private val fragment: ExitAppAndRateAppDialogFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            in 0..4 -> fragment.rateViewModel.onEvent(StarSelected(StarState.entries[index + 1]))
            5 -> {
                val stars = fragment.rateViewModel.currentStar.value.star
                // Nothing is rated until a star is picked.
                if (stars == 0) return
                Hawk.put("KEY_IS_RATED", true)
                fragment.dismiss()
                fragment.rateHandler.onRate(stars)
            }
            else -> {
                fragment.dismiss()
                fragment.exitHandler.onExit()
            }
        }
    }
}
