package app.collections

/**
 * Iterator over [MappedIterable.iterable] that passes each element through [MappedIterable.transform].
 */
internal class MappingIterator(
    val source: MappedIterable,
) : Iterator<Any> {
    val iterator = source.iterable.iterator()
    override fun hasNext(): Boolean = iterator.hasNext()
    /**
     * Each element is transformed only when next is called, not up front.
     */
    override fun next(): Any = source.transform(iterator.next())
}
