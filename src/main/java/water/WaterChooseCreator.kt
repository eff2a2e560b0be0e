package water

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import kotlinx.parcelize.parcelableCreator

/**
 * Reads a WaterChoose back in the order writeToParcel wrote it: 0 for no water, or 1 followed by
 * the water's own data.
 */
class WaterChooseCreator : Parcelable.Creator<WaterChoose> {
    override fun createFromParcel(parcel: Parcel): WaterChoose =
        WaterChoose(if (parcel.readInt() == 0) null else parcelableCreator<Water>().createFromParcel(parcel))

    override fun newArray(size: Int): Array<WaterChoose?> = arrayOfNulls(size)
}
