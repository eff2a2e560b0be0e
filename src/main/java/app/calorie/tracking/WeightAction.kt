package app.calorie.tracking

/**
 * Action of the weight step: ChangeWeight (the typed weight) or ChangeWeightMode (kg or lb).
 */
interface WeightAction
