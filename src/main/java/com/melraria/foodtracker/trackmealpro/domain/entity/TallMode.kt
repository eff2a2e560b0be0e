package com.melraria.foodtracker.trackmealpro.domain.entity

sealed class TallMode(val value: Int) {
    data object CM : TallMode(1)
    data object FT : TallMode(2)

    companion object {
        /**
         * sealedSubclasses needs kotlin-reflect at runtime. Codes must stay unique, because only
         * one matching object is returned.
         */
        operator fun get(value: Int): TallMode {
            // Look up the sealed object whose value matches, falling back to CM
            for (subclass in TallMode::class.sealedSubclasses) {
                val objectInstance = subclass.objectInstance
                if (objectInstance != null && objectInstance.value == value) {
                    return objectInstance
                }
            }
            return CM
        }
    }
}
