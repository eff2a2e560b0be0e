/*
 * Domain model of an activity level, passed between Android components as a Parcelable. Its id
 * selects both a drawable icon and a string tag. The Creator rebuilds an instance by reading
 * fields in the same order that writeToParcel writes them.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.activity

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R

data class UserActivity(
    val id: Int,
    val index: Float,
    val title: String,
    val description: String
): Parcelable {
    val icon: Int
        get() {
            // Ids 0 to 4 each have their own icon; any other id falls back to the id-0 icon.
            return when (id) {
                0 -> R.drawable.ic_activity_0
                1 -> R.drawable.ic_activity_1
                2 -> R.drawable.ic_activity_2
                3 -> R.drawable.ic_activity_3
                4 -> R.drawable.ic_activity_4
                else -> R.drawable.ic_activity_0
            }
        }
    val tag: String?
        get() {
            // Unlike icon, ids outside 0 to 4 give null rather than a fallback.
            return when (id) {
                0 -> "passive"
                1 -> "not_very_active"
                2 -> "lightly_active"
                3 -> "active"
                4 -> "very_active"
                else -> null
            }
        }
    /**
     * This write order must match the read order in createFromParcel, or fields are read as the
     * wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeFloat(index)
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserActivity> {
        override fun createFromParcel(parcel: Parcel): UserActivity {
            // The !! makes a parcel holding a null title or description throw
            // NullPointerException.
            return UserActivity(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserActivity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserActivity> = Creator()
    }
}
