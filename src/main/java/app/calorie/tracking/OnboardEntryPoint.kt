package app.calorie.tracking

/**
 * OnboardFragment's injector: the fragment component OnboardFragment asks for when it is attached.
 */
interface OnboardEntryPoint
