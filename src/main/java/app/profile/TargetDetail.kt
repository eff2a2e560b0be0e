package app.profile

/**
 * A value picked on the weight-goal page, written by [SaveTargetCoroutine] ([HeightDetail]) or
 * [SaveWeightCoroutine] ([WeightDetail]).
 */
interface TargetDetail
