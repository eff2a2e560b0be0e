/*
 * Parcelable wrapper for an optional Water, written as a presence flag followed by the Water's own
 * data.
 */
package water

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water


data class WaterChoose(
    val water: Water?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (water == null) {
            // Any reader must read this int first to know whether Water data follows: 0 means none
            // and 1 means present.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            water.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterChoose> = WaterChooseCreator()
    }

}
