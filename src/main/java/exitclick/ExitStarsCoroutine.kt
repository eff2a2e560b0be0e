package exitclick

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.exit.ExitAppAndRateAppDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the exit-and-rate dialog from the picked stars: the stars up to the picked one are
 * filled, and rating is possible once a star is picked.
 */
class ExitStarsCoroutine(
    private val fragment: ExitAppAndRateAppDialogFragment,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.rateViewModel.currentStar.collect { state ->
            val binding = fragment.binding
            listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5).forEachIndexed { index, star ->
                star.setImageResource(if (index < state.star) R.drawable.ic_star_fill else R.drawable.ic_star)
            }
            binding.rate.isEnabled = state.star > 0
        }
    }
}
