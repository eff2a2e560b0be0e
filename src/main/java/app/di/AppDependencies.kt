package app.di

/**
 * Hands one repository of the graph to a use case or a job: [target] is the repository it was
 * made with (the water repository, the user info manager, the calories daily repository), read
 * under the name the caller knows it by.
 */
class AppDependencies(val target: Any?) {

    val waterRepository: Any? get() = target

    val caloriesDailyRepository: Any? get() = target
}
