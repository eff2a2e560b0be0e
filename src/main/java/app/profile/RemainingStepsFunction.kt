/*
 * Counts the whole steps of perStepData needed to get from currentData to targetData, rounding up.
 * It returns null when either input is null or the two values are equal.
 */
package app.profile

import kotlin.math.abs

class RemainingStepsFunction {
  @Throws
  suspend operator fun invoke(currentData: Double, targetData: Double?, perStepData: Double?): Int? {
    return if (targetData == null) null
    else if (perStepData == null) null
    else {
      if (currentData == targetData) null
      else {
        // Example: current 70, target 65, step 2 gives |-5 / 2| = 2.5, which truncates to 2 and is
        // then raised to 3.
        val value = abs((targetData - currentData).div(perStepData))
        // round a partial step up to a whole one
        (value.toInt()).let { steps -> if (value > steps) steps + 1 else steps }
      }
    }
  }
}
