package app.profile

/**
 * A weight in pounds; [PublishBmiLambda] writes it to the view model's pound weight.
 */
data class TargetEvent(
    @JvmField val value: Double
) : OnboardEvent2
