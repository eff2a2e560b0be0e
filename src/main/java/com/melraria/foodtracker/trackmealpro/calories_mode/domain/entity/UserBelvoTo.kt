/*
 * Represents a weight goal by an integer id, with three predefined instances: loss (0), maintain
 * (1) and gain (2). Each accessor maps the id to a string resource, a fixed tag or a drawable, and
 * returns null for any other id. Only the id is written to a parcel. Because this is a data class,
 * an instance read back compares equal to the matching predefined one.
 */
package com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R

data class UserBelvoTo(val id: Int) : Parcelable {
    companion object {
        val weightLoss = UserBelvoTo(0)

        val weightMaintain = UserBelvoTo(1)

        val weightGain = UserBelvoTo(2)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBelvoTo> {
            override fun createFromParcel(parcel: Parcel): UserBelvoTo {
                return UserBelvoTo(parcel.readInt())
            }

            override fun newArray(size: Int): Array<UserBelvoTo?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getDescription(context: Context): String? {
        // The match is on id rather than on object identity, so any instance with id 0, 1 or 2
        // resolves to the right text. That includes one rebuilt from a parcel.
        return when (id) {
            weightLoss.id -> context.getString(R.string.type_weight_loss_description)
            weightMaintain.id -> context.getString(R.string.type_weight_maintain_description)
            weightGain.id -> context.getString(R.string.type_weight_gain_description)
            else -> null
        }
    }

    fun getTitle(context: Context): String? {
        return when (id) {
            weightLoss.id -> context.getString(R.string.type_weight_loss)
            weightMaintain.id -> context.getString(R.string.type_weight_maintain)
            weightGain.id -> context.getString(R.string.type_weight_gain)
            else -> null
        }
    }

    val tag: String?
        get() = when (id) {
            weightLoss.id -> "loss_weight"
            weightMaintain.id -> "maintain_weight"
            weightGain.id -> "gain_weight"
            else -> null
        }

    /**
     * These values differ from tag; for example, id 2 yields "gian" here but "gain_weight" from
     * tag.
     */
    val tagTracking: String?
        get() = when (id) {
            weightLoss.id -> "lose"
            weightMaintain.id -> "main"
            weightGain.id -> "gian"
            else -> null
        }

    /**
     * The type is inferred as Int?, so callers must handle null for unknown ids.
     */
    val icon
        get() = when (id) {
            weightLoss.id -> R.drawable.ic_lose_weight
            weightMaintain.id -> R.drawable.ic_main_weight
            weightGain.id -> R.drawable.ic_gain_weight
            else -> null
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the id is stored, matching the single readInt in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }
}
