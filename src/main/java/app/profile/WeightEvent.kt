package app.profile

/**
 * The feet part of an imperial height; [PublishWeightLambda] writes it to the view model's
 * whole height.
 */
data class WeightEvent(
    @JvmField val value: Int
) : OnboardEvent2
