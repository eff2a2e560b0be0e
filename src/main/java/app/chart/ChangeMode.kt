/*
 * Carries a ChartPeriod as a MealFoodsState value, compared by content.
 */
package app.chart

data class ChangeMode(val mode: ChartPeriod) : MealFoodsState
