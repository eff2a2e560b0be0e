package rating

/**
 * What a rate dialog asks of its view model.
 */
sealed interface RateEvent

/** The user tapped the star that stands for star. */
data class StarSelected(val star: StarState) : RateEvent
