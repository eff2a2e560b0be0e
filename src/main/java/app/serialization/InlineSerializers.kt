package app.serialization

import Nc.g_2
import Pc.B0_2
import Pc.E0_2
import Pc.H0_2
import Pc.y0_2

object InlineSerializers {
    val inlineSerializers = setOf<g_2>(B0_2.b, E0_2.b, y0_2.b, H0_2.b
    )

    /**
     * This is true only for inline descriptors that are one of the four listed serializers.
     */
    fun isInlineSerializer(desc: g_2): Boolean = desc.isInline && desc in inlineSerializers
}
