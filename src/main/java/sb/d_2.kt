package sb

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * The proxy handler of an annotation instance made by ViewDragCallback.createAnnotationInstance:
 * annotationType, toString and hashCode answer from the class and the two lazy values, equals
 * compares each of [methods] on another instance of the same annotation, and every other method
 * returns its value from [values].
 */
class d_2(
    private val annotationClass: Class<*>,
    private val values: Map<*, *>,
    private val toString: Lazy<String>,
    private val hashCode: Lazy<Int>,
    private val methods: List<*>
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? =
        when (val name = method.name) {
            "annotationType" -> annotationClass
            "toString" -> toString.value
            "hashCode" -> hashCode.value
            else -> when {
                name == "equals" && args?.size == 1 -> equalsAnnotation(args.single())
                values.containsKey(name) -> values[name]
                else -> throw KotlinReflectionInternalError("Method is not supported: $method (args: ${args.orEmpty().toList()})")
            }
        }

    private fun equalsAnnotation(other: Any?): Boolean =
        (other as? Annotation)?.annotationClass?.java == annotationClass &&
            methods.all { method ->
                method as Method
                val ours = values[method.name]
                val theirs = method(other)
                when (ours) {
                    is BooleanArray -> ours contentEquals theirs as BooleanArray
                    is CharArray -> ours contentEquals theirs as CharArray
                    is ByteArray -> ours contentEquals theirs as ByteArray
                    is ShortArray -> ours contentEquals theirs as ShortArray
                    is IntArray -> ours contentEquals theirs as IntArray
                    is FloatArray -> ours contentEquals theirs as FloatArray
                    is LongArray -> ours contentEquals theirs as LongArray
                    is DoubleArray -> ours contentEquals theirs as DoubleArray
                    is Array<*> -> ours contentEquals theirs as Array<*>
                    else -> ours == theirs
                }
            }
}
