package app.profile

/**
 * A value typed on a style 2 page (height, weight, unit), passed on by one of the view model's
 * publishing coroutines ([PublishAgeLambda], [PublishWeightLambda], [PublishBmiLambda],
 * [PublishTargetLambda], [ToggleUnitAction]).
 */
interface OnboardEvent2 : OnboardEvent
