package app.calorie.tracking

/**
 * Action of the height step: ChangeTall (the typed height) or ChangeTallMode (cm or ft).
 */
interface TallAction
