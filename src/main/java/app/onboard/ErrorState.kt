/*
 * Scan state for a failure, holding a title and description text.
 */
package app.onboard

data class ErrorState(
    val title: String,
    val description: String
) : ScanState() {

    override fun toString(): String = "Error(title=$title, description=$description)"
}
