package rating

import app.ui.binding.RatingBinding
import com.melraria.foodtracker.trackmealpro.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the rating dialog from the picked stars: the stars up to the picked one are filled, and
 * rating is possible once a star is picked.
 */
class NutrientPercentCalculator(
    private val fragment: RatingActivity,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.currentStar.collect { state ->
            val binding = fragment.getBinding() as RatingBinding
            listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5).forEachIndexed { index, star ->
                star.setImageResource(if (index < state.star) R.drawable.ic_star_fill else R.drawable.ic_star)
            }
            binding.rate.isEnabled = state.star > 0
        }
    }
}
