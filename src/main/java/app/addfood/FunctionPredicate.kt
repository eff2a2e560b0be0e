/*
 * Adapts a function to Predicate; a non-Boolean result throws.
 */
package app.addfood

import java.util.function.Predicate

class FunctionPredicate(private val function: (Any?) -> Any?) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function(t) as Boolean
}
