package app.calorie.tracking

/**
 * Action of the birth year and gender step: ChangeYearEvent or ChangeGender.
 */
interface GenderAction
