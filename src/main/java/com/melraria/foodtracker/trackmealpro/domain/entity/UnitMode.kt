package com.melraria.foodtracker.trackmealpro.domain.entity

sealed class UnitMode(val value: Int) {
    data object Imperial : UnitMode(1)

    data object Metric : UnitMode(2)

    companion object {
        /**
         * sealedSubclasses needs kotlin-reflect at runtime. A subclass that is not an object has a
         * null objectInstance and is skipped.
         */
        operator fun get(value: Int): UnitMode {
            // Look up the sealed object whose value matches, falling back to Imperial
            for (subclass in UnitMode::class.sealedSubclasses) {
                val objectInstance = subclass.objectInstance
                if (objectInstance != null && objectInstance.value == value) {
                    return objectInstance
                }
            }
            return Imperial
        }
    }
}
