package app.onboard5

/**
 * Onboard5Style2Fragment's injector: the fragment component Onboard5Style2Fragment asks for when it is attached.
 */
interface Onboard5Style2EntryPoint
