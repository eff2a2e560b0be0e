/*
 * Holds the URL that ImageLabelHandler passes to the AI food search.
 */
package app.onboard

data class AnalyzeImage(
    val url: String
)
