/*
 * Models an activity level as a plain integer id with four predefined constants (0 to 3). Each id
 * maps to a localized title, two localized descriptions, a fixed string tag and a drawable icon.
 * Every lookup is a `when` over the constants' ids, so any other id yields null instead of
 * throwing. Parcelling stores only the id. Because this is a data class, a value read back from a
 * parcel equals the matching constant, e.g. UserActivity(2) == Active.
 */
package com.melraria.foodtracker.trackmealpro.user_activity.domain.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R

data class UserActivity(val id: Int) : Parcelable {
    companion object {
        val Sedentary = UserActivity(0)
        val SomewhatActive = UserActivity(1)
        val Active = UserActivity(2)
        val VeryActive = UserActivity(3)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserActivity> {
            override fun createFromParcel(
                parcel: Parcel,
            ): UserActivity = UserActivity(parcel.readInt())
            override fun newArray(size: Int): Array<UserActivity?> = arrayOfNulls(size)
        }
    }

    fun getTitle(context: Context): String? = when(id) {
        Sedentary.id -> context.getString(R.string.title_user_activity_sedentary)
        SomewhatActive.id -> context.getString(R.string.title_user_activity_somewhat_active)
        Active.id -> context.getString(R.string.title_user_activity_active)
        VeryActive.id -> context.getString(R.string.title_user_activity_very_active)
        else -> null
    }

    fun getDescription(context: Context): String? = when(id) {
        Sedentary.id -> context.getString(R.string.desc_user_activity_sedentary)
        SomewhatActive.id -> context.getString(R.string.desc_user_activity_somewhat_active)
        Active.id -> context.getString(R.string.desc_user_activity_active)
        VeryActive.id -> context.getString(R.string.desc_user_activity_very_active)
        else -> null
    }

    fun getDescription2(context: Context): String? = when(id) {
        Sedentary.id -> context.getString(R.string.desc2_user_activity_sedentary)
        SomewhatActive.id -> context.getString(R.string.desc2_user_activity_somewhat_active)
        Active.id -> context.getString(R.string.desc2_user_activity_active)
        VeryActive.id -> context.getString(R.string.desc2_user_activity_very_active)
        else -> null
    }

    /**
     * The tag is a fixed string that does not depend on locale, unlike the titles and
     * descriptions. It need not echo the constant's name: Sedentary (id 0) gives "passive".
     */
    val tag get() = when(id) {
        Sedentary.id -> "passive"
        SomewhatActive.id -> "lightly_active"
        Active.id -> "active"
        VeryActive.id -> "very_active"
        else -> null
    }

    val icon get() = when(id) {
        Sedentary.id -> R.drawable.ic_status_passive
        SomewhatActive.id -> R.drawable.ic_status_lightly_active
        Active.id -> R.drawable.ic_status_active
        VeryActive.id -> R.drawable.ic_status_very_active
        else -> null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(id)
    }
}
