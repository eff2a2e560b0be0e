/*
 * Counts a discount down in one-second ticks and publishes it to the view model. The stored start
 * value advances by 1000 per tick and is written to both DiscountStore and Hawk, so a restarted
 * countdown resumes from it. When the value reaches endTs, the state switches to the second
 * countdown type with default values. The value moves only while App.debugMode is set.
 */
package app.discount

import storage.DiscountStore as CompatUtils
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.orhanobut.hawk.Hawk
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import purchase.CountdownTypeFirst as CaloriesDailyConverters
import purchase.CountdownTypeSecond as SaveRecipeFoodsCoroutine

suspend fun CountdownTickCoroutine(
    endTs: Long, viewModel: ProfileViewModel
) {

    var startMs: Long = CompatUtils.userTimeStartDiscount
        ?: run {
            CompatUtils.userTimeStartDiscount = Hawk.get("USER_TIME_START_DISCOUNT", 0L)
            Hawk.get("USER_TIME_START_DISCOUNT", 0L)
        }

    while (startMs < endTs) {

        if (App.debugMode) {
            startMs += 1000L
            CompatUtils.userTimeStartDiscount = startMs
            Hawk.put("USER_TIME_START_DISCOUNT", startMs)

            // For example, 3,725,000 ms left gives 1 h, 2 min and 5 s.
            val ms = (endTs - startMs).coerceAtLeast(0L)

            viewModel.state.value = TimeCountdownState(
                CaloriesDailyConverters, intArrayOf(
                    TimeUnit.MILLISECONDS.toHours(ms).toInt(), (TimeUnit.MILLISECONDS.toMinutes(ms) % 60).toInt(),
                    (TimeUnit.MILLISECONDS.toSeconds(ms) % 60).toInt()
                )
            )
        }
        delay(1000)
    }

    viewModel.state.value = TimeCountdownState(
        SaveRecipeFoodsCoroutine
    )
}
