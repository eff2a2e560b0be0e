package app.flow

/**
 * MyMealsFragment's injector: the fragment component MyMealsFragment asks for when it is attached.
 */
interface MyMealsComponent
