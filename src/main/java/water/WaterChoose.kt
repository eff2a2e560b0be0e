package water

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import kotlinx.parcelize.parcelableCreator

data class WaterChoose(
    val water: Water?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks presence: 0 for null, or 1 followed by the water's own data. Reading
        // must follow the same order.
        if (water == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            water.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterChoose> = object : Parcelable.Creator<WaterChoose> {
            override fun createFromParcel(parcel: Parcel): WaterChoose =
                WaterChoose(if (parcel.readInt() == 0) null else parcelableCreator<Water>().createFromParcel(parcel))

            override fun newArray(size: Int): Array<WaterChoose?> = arrayOfNulls(size)
        }
    }

}
