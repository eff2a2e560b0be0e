package app.ui.picker

/**
 * Onboard3Fragment's injector: the fragment component Onboard3Fragment asks for when it is attached.
 */
interface Onboard3EntryPoint
