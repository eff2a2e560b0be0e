package callback.dispatch

import android.window.OnBackInvokedCallback
import app.savedstate.x_2

/**
 * Adapts a target into [OnBackInvokedCallback]. [kind] selects what [target] is and which call is made:
 * - [KIND_DISPATCHER]: [NutrientPercentCalculator] (call `d()`)
 * - [KIND_FUNCTION0]: `() -> Unit`
 * - [KIND_STATEMENT]: `x_2` (call `E()`)
 * - any other value: `Runnable` (call `run()`)
 */
class BackInvokedCallbackAdapter(val target: Any, val kind: Int) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        // kind must agree with the runtime type of target. A mismatch is not caught when the
        // adapter is built; it throws ClassCastException only when back is invoked.
        when (kind) {
            KIND_DISPATCHER -> (target as NutrientPercentCalculator).d()
            KIND_FUNCTION0 -> (target as () -> Unit).invoke()
            KIND_STATEMENT -> (target as x_2).E()
            else -> (target as Runnable).run()
        }
    }

    companion object {
        const val KIND_DISPATCHER = 0
        const val KIND_FUNCTION0 = 1
        const val KIND_STATEMENT = 2
    }
}
