package app.main

/**
 * The rate prompt's two outcomes (kind 1: the user rated, kind 2: the prompt was closed); either
 * way the main screen goes on with what waited on the prompt ([onRated], if any).
 */
class ReportCallback(val onRated: MainActivityThunk?, val kind: Int) : () -> Unit {
    override fun invoke() {
        onRated?.invoke()
    }
}
