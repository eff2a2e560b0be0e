/*
 * Models a gender as a parcelable integer id, with two shared instances (ids 0 and 1) reached
 * through companion getters. The icon and title lookups switch on that id and return null for any
 * other value.
 */
package com.melraria.foodtracker.trackmealpro.user_gender.domain.entity

import android.content.Context
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGender(
    val id: Int
) : Parcelable {

    companion object {

        private val Male = UserGender(0)
        private val Female = UserGender(1)

        val male: UserGender
            get() = Male

        val female: UserGender
            get() = Female
    }

    /**
     * Matches by id rather than by instance, so a separately built UserGender(1), such as one
     * restored from a parcel, still gets the female icon.
     */
    fun getIcon(): Int? {

        return when (id) {
            Male.id -> R.drawable.icon_male
            Female.id -> R.drawable.icon_female
            else -> null
        }
    }

    fun getTitle(context: Context): String? {
        return when (id) {
            Male.id -> context.getString(R.string.male)
            Female.id -> context.getString(R.string.female)
            else -> null
        }
    }
}
