/*
 * Carries a newly entered weight string, handled as a WeightAction.
 */
package app.calorie.tracking

data class ChangeWeight(val weight: String) : WeightAction
