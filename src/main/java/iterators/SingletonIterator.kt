/*
 * Yields its single element, null included, exactly once: the first next clears pending, after
 * which hasNext is false and next throws.
 */
package iterators

import java.util.NoSuchElementException

internal class SingletonIterator(private val element: Any?) : MutableIterator<Any?> {
    private var pending = true

    override fun hasNext(): Boolean = pending

    override fun next(): Any? {
        if (!pending) throw NoSuchElementException()

        pending = false
        return element
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
