package scanloading

/**
 * ScanLoadingFragment's injector: the fragment component the scan loading screen asks for when it
 * is attached.
 */
interface ScanLoadingFragmentInjector
