package app.profile

/**
 * A weight in kilograms; [PublishTargetLambda] writes it to the view model's weight.
 */
data class BmiEvent(
    @JvmField val value: Double
) : OnboardEvent2
