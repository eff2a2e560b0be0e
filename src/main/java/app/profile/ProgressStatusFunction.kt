/*
 * Maps a progress value to a WeightGoalStatus holding a colour and two localized strings, or
 * returns null when the value is null.
 */
package app.profile

import android.graphics.Color
import com.melraria.foodtracker.trackmealpro.R
import kotlin.math.abs
import app.base.AppResources
import app.onboard5.WeightGoalStatus

class ProgressStatusFunction(private val host: AppResources) {
  @Throws
  suspend operator fun invoke(clampedProgress: Double?): WeightGoalStatus? {
    // The value is compared by its absolute value, so -0.9 and 0.9 both give the red status.
    // Exactly 0.3 gives green, exactly 0.8 gives red, and anything in between gives amber.
    return if (clampedProgress == null) null
    else if (abs(clampedProgress) <= 0.3) WeightGoalStatus(
      Color.parseColor("#5CB450"), host.context.getString(R.string.s_1854), host.context.getString(R.string.s_1708)
    )
    else if (abs(clampedProgress) >= 0.8) WeightGoalStatus(
      Color.parseColor("#C73232"), host.context.getString(R.string.s_891), host.context.getString(R.string.s_1707)
    )
    else WeightGoalStatus(
      Color.parseColor("#FEAC00"), host.context.getString(R.string.s_562), host.context.getString(R.string.s_293)
    )
  }
}
