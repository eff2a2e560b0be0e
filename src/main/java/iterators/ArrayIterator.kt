/*
 * Wraps an array's own iterator as a MutableIterator that returns elements in index order and
 * always refuses removal.
 */
package iterators

internal class ArrayIterator(array : Array<out Any?>) : MutableIterator<Any?> {

    private val iterator: Iterator<Any?> = array.iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): Any? {
        return iterator.next()
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }

}
