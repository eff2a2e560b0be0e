/*
 * Defines two Parcelable singleton genders with codes 1 and 2. getName returns a localized string
 * for each, and get maps a stored code back to its object by reflecting over the sealed
 * subclasses, falling back to Male for any unknown code.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity

import android.content.Context
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R
import kotlinx.parcelize.Parcelize

sealed class Gender(val value: Int) : Parcelable {

    @Parcelize
    data object Male : Gender(1)

    @Parcelize
    data object Female : Gender(2)

    fun getName(context: Context): String {
        return when (this) {
            is Male -> context.getString(R.string.male)
            is Female -> context.getString(R.string.female)
        }
    }

    companion object {
        fun get(value: Int): Gender {
            return Gender::class.sealedSubclasses.firstNotNullOfOrNull { subclass ->
                (subclass.objectInstance as Gender?)?.takeIf {
                    it.value == value
                }
            } ?: Male
        }
    }
}
