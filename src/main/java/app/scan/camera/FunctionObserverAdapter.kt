/*
 * Wraps one of two handler types as an Observer that forwards each value to it. The kind field
 * records which constructor was used, so getFunctionDelegate can cast back to that type, and
 * equality and hashing follow the wrapped function.
 */
package app.scan.camera

import app.calories.ui.FragmentEventHandler
import app.countryfilter.CountryFilterContinuation
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter : Observer<Any?>, FunctionAdapter {
    val kind: Int
    val function: Function1<Any?, Unit>

    constructor(function: FragmentEventHandler) {
        this.kind = 0
        this.function = function
    }

    constructor(function2: CountryFilterContinuation) {
        this.kind = 1
        this.function = function2
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, so two
     * wrappers around the same function match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> this.function as FragmentEventHandler
            else -> this.function as CountryFilterContinuation
        }
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
