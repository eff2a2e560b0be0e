package com.melraria.foodtracker.trackmealpro.domain.entity

sealed class WeightMode(val value: Int) {
    data object KG : WeightMode(1)

    data object LBS : WeightMode(2)

    companion object {
        /**
         * sealedSubclasses needs kotlin-reflect at runtime. Each object's code must differ, or
         * only one of them can ever be returned.
         */
        operator fun get(value: Int): WeightMode {
            // Look up the sealed object whose value matches, falling back to KG
            for (subclass in WeightMode::class.sealedSubclasses) {
                val objectInstance = subclass.objectInstance
                if (objectInstance != null && objectInstance.value == value) {
                    return objectInstance
                }
            }
            return KG
        }
    }
}
