/*
 * Classifies a body-mass-index value into fixed ranges. Each data object holds an optional start
 * bound, an optional end bound and a tag. The companion's get scans the object subclasses and
 * returns the first whose bounds contain the value, or null.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.bmi

import kotlin.reflect.full.memberProperties

sealed class BMIStatus(
    val startValue: Double?,
    val endValue: Double?,
    val tag: String? = null
) {

    /**
     * This is the only range with no lower bound. get matches it only below 16.0, so 16.0 itself
     * falls to SeverelyUnderweight.
     */
    data object VerySeverelyUnderweight : BMIStatus(
        endValue = 16.0, startValue = null,
        tag = "very_severely_underweight"
    )

    data object SeverelyUnderweight : BMIStatus(
        startValue = 16.0,
        endValue = 16.9,
        tag = "severely_underweight"
    )

    data object Underweight : BMIStatus(
        startValue = 17.0,
        endValue = 18.4,
        tag = "underweight"
    )

    data object Normal : BMIStatus(
        startValue = 18.5,
        endValue = 24.9,
        tag = "normal"
    )

    data object OverWeight : BMIStatus(
        startValue = 25.0,
        endValue = 29.9,
        tag = "over_weight"
    )

    data object ObeseClassI : BMIStatus(
        startValue = 30.0,
        endValue = 34.9,
        tag = "obese_class_1"
    )

    data object ObeseClassII : BMIStatus(
        startValue = 35.0,
        endValue = 39.9,
        tag = "obese_class_2"
    )

    data object ObeseClassIII : BMIStatus(
        startValue = 40.0,
        endValue = null,
        tag = "obese_class_3"
    )

    companion object {
        /**
         * Bounds are read by property name through reflection, which needs the kotlin-reflect
         * library at runtime.
         */
        fun get(value: Double): BMIStatus? {
            // از prop های startValue/endValue استفاده می‌کنیم
            BMIStatus::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .forEach { status ->
                    val sv = status::class.memberProperties
                        .find { it.name == "startValue" }
                        ?.getter?.call(status) as? Double

                    val ev = status::class.memberProperties
                        .find { it.name == "endValue" }
                        ?.getter?.call(status) as? Double

                    // There are three cases: an open lower bound (value < end), an open upper
                    // bound (value >= start), and a range inclusive at both ends. A value in a gap
                    // such as 18.45 (above 18.4, below 18.5) matches none, and get returns null.
                    if ((sv == null && ev != null && value < ev) ||
                        (sv != null && value >= sv && ev == null) ||
                        (sv != null && value >= sv && ev != null && value <= ev)
                    ) {
                        return status
                    }
                }
            return null
        }
    }
}
