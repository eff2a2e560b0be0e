package app.report

/**
 * What the report tab runs once the interstitial closes: [action], the navigation to the chosen
 * report. [kind] 0 is the only kind the tab hands over.
 */
class ReportActionCallback(
    private val action: () -> Unit,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
