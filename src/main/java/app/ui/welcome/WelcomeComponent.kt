package app.ui.welcome

/**
 * WelcomeFragment's injector: the fragment component WelcomeFragment asks for when it is attached.
 */
interface WelcomeComponent
