/*
 * Immutable value holding a weight goal's title colour, title and description.
 */
package app.onboard5

data class WeightGoalStatus(@JvmField val colorTitle: Int, @JvmField val title: String, @JvmField val description: String)
