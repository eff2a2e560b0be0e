/*
 * Carries a newly entered height string, handled as a TallAction.
 */
package app.calorie.tracking

data class ChangeTall(val tall: String) : TallAction
