package app.main

/**
 * MainActivity's injector: the activity component MainActivity asks for when its context becomes
 * available.
 */
interface MainActivity_GeneratedInjector
