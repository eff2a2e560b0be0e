package Ab

/**
 * The lazy toString of an annotation instance made by ViewDragCallback.createAnnotationInstance
 * (an R8-merged lambda; [id] picks the merged body, 14 is this one): "@" and the annotation's
 * canonical name, then its values as "(name=value, ...)", array values by their contents.
 */
class i_2(private val id: Int, private val annotationClass: Class<*>, private val values: Map<*, *>) : () -> String {

    override fun invoke(): String = buildString {
        append('@')
        append(annotationClass.canonicalName)
        values.entries.joinTo(this, separator = ", ", prefix = "(", postfix = ")") { (key, value) ->
            val valueString = when (value) {
                is BooleanArray -> value.contentToString()
                is CharArray -> value.contentToString()
                is ByteArray -> value.contentToString()
                is ShortArray -> value.contentToString()
                is IntArray -> value.contentToString()
                is FloatArray -> value.contentToString()
                is LongArray -> value.contentToString()
                is DoubleArray -> value.contentToString()
                is Array<*> -> value.contentToString()
                else -> value.toString()
            }
            "$key=$valueString"
        }
    }
}
