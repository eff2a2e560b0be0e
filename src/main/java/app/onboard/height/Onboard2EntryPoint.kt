package app.onboard.height

/**
 * Onboard2Fragment's injector: the fragment component Onboard2Fragment asks for when it is attached.
 */
interface Onboard2EntryPoint
