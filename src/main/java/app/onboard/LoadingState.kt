/*
 * Scan state while work runs, holding a title and description text.
 */
package app.onboard

data class LoadingState(
    val title: String,
    val description: String
) : ScanState() {

    override fun toString(): String = "Loading(title=$title, description=$description)"
}
