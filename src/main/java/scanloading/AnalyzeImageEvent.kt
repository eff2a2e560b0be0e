package scanloading

/**
 * Asks the scan loading screen's view model to analyse the picked or captured image at [path].
 */
data class AnalyzeImageEvent(
    val path: String
)
