/*
 * Wraps a body-mass-index value and classifies it by scanning the sealed BMIStatus objects through
 * reflection, reading each one's startValue and endValue. tag then maps the status it finds to a
 * string key, or null when no range matches.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.bmi

import kotlin.reflect.full.memberProperties

data class BMI(val value: Float) {
    // First BMIStatus object whose startValue/endValue range contains value
    val status: BMIStatus?
        get() {
            kotlin.run {
                // Only subclasses that are objects count, because others have a null
                // objectInstance and are dropped. If ranges overlap, the first object in
                // sealedSubclasses order wins.
                BMIStatus::class.sealedSubclasses.mapNotNull {
                    it.objectInstance
                }
            }.forEach {
                // Bounds are read by property name; a missing or non-numeric property counts as no
                // bound.
                var startValue = it::class.memberProperties
                    .find {
                        prop -> prop.name == "startValue"
                    }?.getter?.call(it).let { v -> (v as? Number)?.toFloat() }
                var endValue = it::class.memberProperties.find {
                    prop -> prop.name == "endValue"
                }?.getter?.call(it)
                var endV = (endValue as? Number)?.toFloat()
                when {
                    // With no start, the upper bound is exclusive; with no end, the start is
                    // inclusive; with both, the range is inclusive at both ends. For example, 18.5
                    // to 24.9 matches a value of 24.9.
                    startValue == null && endV != null && value < endV -> return it
                    startValue != null && endV == null -> if(value >= startValue) return it
                    startValue != null && endV != null -> if (value >= startValue && value <= endV) return it
                }
            }
            // Also reached for an object that has neither bound.
            return null
        }
    val tag: String?
        get() {
            return when(status) {
                BMIStatus.Normal -> "normal"
                BMIStatus.ObeseClassI -> "obese_class_1"
                BMIStatus.ObeseClassII -> "obese_class_2"
                BMIStatus.ObeseClassIII -> "obese_class_3"
                BMIStatus.OverWeight -> "over_weight"
                BMIStatus.SeverelyUnderweight -> "severely_underweight"
                BMIStatus.Underweight -> "underweight"
                BMIStatus.VerySeverelyUnderweight -> "very_severely_underweight"
                null -> null
            }
        }
}
