package app.profile

/**
 * A goal weight picked on the weight-goal page; [SaveWeightCoroutine] stores it.
 */
data class WeightDetail(
    @JvmField val value: Double
) : TargetDetail
