package app.onboard2

/**
 * Onboard1Fragment's injector: the fragment component Onboard1Fragment asks for when it is attached.
 */
interface Onboard1EntryPoint
