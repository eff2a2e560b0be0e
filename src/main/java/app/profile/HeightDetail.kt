package app.profile

/**
 * A goal weight picked on the weight-goal page; [SaveTargetCoroutine] stores it.
 */
data class HeightDetail(
    @JvmField val value: Double
) : TargetDetail
