package scanresult

/**
 * ScanResultFragment's injector: the fragment component the scan result screen asks for when it
 * is attached.
 */
interface ScanResultInjector
