package createfoodoption

/**
 * CreateFoodOptionFragment's injector: the fragment component the option page asks for when it is
 * attached.
 */
interface OptionFragmentEntryPoint
