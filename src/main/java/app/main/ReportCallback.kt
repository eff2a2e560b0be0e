package app.main

import com.orhanobut.hawk.Hawk

/**
 * The rate prompt's two outcomes (kind 1: the user rated, which is stored under KEY_IS_RATED so
 * the prompt is not offered again; kind 2: the prompt was closed); either way the main screen goes
 * on with what waited on the prompt ([onRated], if any).
 */
class ReportCallback(val onRated: MainActivityThunk?, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) Hawk.put("KEY_IS_RATED", true)
        onRated?.invoke()
    }
}
