package weight.ui

/**
 * StartingWeightFragment's injector: the fragment component StartingWeightFragment asks for when it is attached.
 */
interface StartingWeightComponent
