package app.height

/**
 * StartingHeightFragment's injector: the fragment component StartingHeightFragment asks for when it is attached.
 */
interface StartingHeightComponent
