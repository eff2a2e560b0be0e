package app.profile

/**
 * A value picked on the weight-goal page, written by [SaveTargetCoroutine] ([HeightDetail]) or
 * [SaveWeightCoroutine] ([WeightDetail]).
 */
interface TargetDetail {

    /**
     * The target-weight page's names for what it picks: both give the target weight in kilograms
     * ([HeightDetail]), [SetValidation] as a unit tab takes it from its ruler, [SetWeight] as a
     * ruler stops on it.
     */
    @Suppress("FunctionName")
    companion object {
        fun SetValidation(kg: Double) = HeightDetail(kg)

        fun SetWeight(kg: Double) = HeightDetail(kg)
    }
}
