/*
 * Recognises unsigned integer descriptors: one matches only if it is inline and equal to the
 * built-in UInt, ULong, UByte or UShort descriptor.
 */
package app.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object InlineSerializers {
    val inlineSerializers = setOf<SerialDescriptor>(UInt.serializer().descriptor, ULong.serializer().descriptor, UByte.serializer().descriptor, UShort.serializer().descriptor
    )

    fun isInlineSerializer(desc: SerialDescriptor): Boolean = desc.isInline && desc in inlineSerializers
}
