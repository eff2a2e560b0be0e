/*
 * Holds one Java class id paired with its read-only and mutable Kotlin counterparts.
 */
package builtins.mapping

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class PlatformMutabilityMapping(
    val javaClass: ClassId,
    val kotlinReadOnly: ClassId,
    val kotlinMutable: ClassId
)
