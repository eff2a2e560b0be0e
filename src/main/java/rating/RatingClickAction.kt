package rating

import android.view.View
import com.orhanobut.hawk.Hawk

/**
 * Buttons of the rating dialog: indices 0 to 4 pick one to five stars, 5 rates with the picked
 * stars (stores that the user has rated, closes the dialog and hands the stars to eventLogger), 6
 * closes the dialog and hands on to ratingReporter.
 */
class RatingClickAction(
    private val fragment: RatingActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            in 0..4 -> fragment.viewModel.onEvent(StarSelected(StarState.entries[index + 1]))
            5 -> {
                val stars = fragment.viewModel.currentStar.value.star
                // Nothing is rated until a star is picked.
                if (stars == 0) return
                Hawk.put("KEY_IS_RATED", true)
                fragment.dismiss()
                fragment.eventLogger(stars)
            }
            else -> {
                fragment.dismiss()
                fragment.ratingReporter()
            }
        }
    }
}
