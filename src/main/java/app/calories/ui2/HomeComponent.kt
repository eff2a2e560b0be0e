package app.calories.ui2

/**
 * HomeFragment's injector: the fragment component HomeFragment asks for when it is attached.
 */
interface HomeComponent
