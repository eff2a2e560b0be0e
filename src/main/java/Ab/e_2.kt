package Ab

/**
 * The lazy hash code of an annotation instance made by ViewDragCallback.createAnnotationInstance
 * (an R8-merged lambda; [id] picks the merged body, 27 is this one): the sum over the values of
 * 127 times the hash of the name, xor the hash of the value, array values by their contents, as
 * [java.lang.annotation.Annotation.hashCode] defines it.
 */
class e_2(private val values: Map<*, *>, private val id: Int) : () -> Int {

    override fun invoke(): Int = values.entries.sumOf { (key, value) ->
        val valueHash = when (value) {
            is BooleanArray -> value.contentHashCode()
            is CharArray -> value.contentHashCode()
            is ByteArray -> value.contentHashCode()
            is ShortArray -> value.contentHashCode()
            is IntArray -> value.contentHashCode()
            is FloatArray -> value.contentHashCode()
            is LongArray -> value.contentHashCode()
            is DoubleArray -> value.contentHashCode()
            is Array<*> -> value.contentHashCode()
            else -> value.hashCode()
        }
        127 * key.hashCode() xor valueHash
    }
}
