/*
 * Re-submits the discount time when a stored start value exists and is below the allowed duration.
 * savedState must be a DiscountTimeLoaded, or the cast throws. A null duration falls back to 1800,
 * which makes the limit 1,800,000.
 */
package app.discount

import storage.DiscountStore as CompatUtils
import com.orhanobut.hawk.Hawk
import purchase.DiscountEvent as AppComponent
import purchase.DiscountTimeLoaded as FoodConverters
import purchase.DiscountTimeLoaded as SaveWaterCoroutine

suspend fun DiscountCheckCoroutine(
    savedState: AppComponent,
    viewModel: ProfileViewModel
) {

    val userStartDiscountTime: Long = CompatUtils.userTimeStartDiscount
        ?: run {
            CompatUtils.userTimeStartDiscount = Hawk.get("USER_TIME_START_DISCOUNT", 0L)
            Hawk.get("USER_TIME_START_DISCOUNT", 0L)
        }

    val change = savedState as SaveWaterCoroutine

    val time = change.discountDuration ?: 1800L

    if (userStartDiscountTime != 0L && userStartDiscountTime < time * 1000) {
        val n = FoodConverters(change.discountDuration)
        viewModel.submit(n)
    }

}
