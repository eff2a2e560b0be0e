package app.profile

/**
 * The inches part of an imperial height; [PublishAgeLambda] writes it to the view model's
 * height fraction.
 */
data class AgeEvent(
    @JvmField val value: Int
) : OnboardEvent2
