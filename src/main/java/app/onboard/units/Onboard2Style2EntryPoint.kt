package app.onboard.units

/**
 * Onboard2Style2Fragment's injector: the fragment component Onboard2Style2Fragment asks for when it is attached.
 */
interface Onboard2Style2EntryPoint
