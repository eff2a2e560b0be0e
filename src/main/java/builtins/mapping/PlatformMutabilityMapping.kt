package builtins.mapping

import Vb.b_2

/**
 * Links one Java class to its Kotlin read-only and mutable counterparts.
 */
data class PlatformMutabilityMapping(
    val javaClass: b_2,
    val kotlinReadOnly: b_2,
    val kotlinMutable: b_2
)
