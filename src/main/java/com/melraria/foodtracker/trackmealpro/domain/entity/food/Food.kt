/*
 * Food holds one food item's nutrition values, units, favourite flag and purchase statistics, and
 * Android can pass it between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order, so both must be
 * changed together. Each nullable nutrient and the recent purchase time are written as an int
 * presence flag, followed by the value only when it is present. CREATOR gives the framework the
 * Parcel constructor and an array factory.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import android.os.Parcel
import android.os.Parcelable

data class Food(
    val id: String,
    val idQuery: Int, val urlImage: String? = null,
    val name: String,
    val idGroup: Int,
    val calories: Float?,
    val fat: Float?,
    val protein: Float?,
    val carbohydrate: Float?,
    val fiber: Float?,
    val cholesterol: Float?,
    val calcium: Float?,
    val ironFe: Float?,
    val potassiumK: Float?,
    val vitaminARAE: Float?,
    val vitaminC: Float?,
    val vitaminE: Float?,
    val sodium: Float?,
    val zincZn: Float?,
    val units: List<Pair<Float, String>>,
    val unitRecent: Pair<Float, String>,
    val isFavourite: Boolean,
    val timeBuyRecent: Long?,
    val numberBuy: Int,
    val createType: CreateFoodType = CreateFoodType.None
) : Parcelable {
    /**
     * Rebuilds a Food by reading values in the same sequence writeToParcel writes them. The !! on
     * id, name and createType throws NullPointerException if those slots hold null. For each
     * nutrient, a flag of 0 yields null without reading a float, and any other flag reads the
     * float.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(), if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
        parcel.readInt().run { List(this) { parcel.readSerializable() as Pair<Float, String> } },
        parcel.readSerializable() as Pair<Float, String>,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        parcel.readInt(),
        parcel.readParcelable(Food::class.java.classLoader)!!
    )

    /**
     * Every field is written, including the null markers, so the reader's position stays aligned
     * with this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(idQuery)
        parcel.writeString(urlImage)
        parcel.writeString(name)
        parcel.writeInt(idGroup)
        // For example, calories 52.0 writes int 1 and then float 52.0, while null calories writes
        // only int 0, so the reader must not consume a float.
        calories?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        fat?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        protein?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        carbohydrate?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        fiber?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        cholesterol?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        calcium?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        ironFe?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        potassiumK?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        vitaminARAE?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        vitaminC?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        vitaminE?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        sodium?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        zincZn?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // The count goes first so the constructor knows how many elements to read. An empty list
        // writes 0 and no elements.
        parcel.writeInt(units.size)
        units.forEach { parcel.writeSerializable(it) }
        // unitRecent is non-null, so it is written without a presence flag.
        parcel.writeSerializable(unitRecent)
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isFavourite) 1 else 0)
        // The Long uses the same flag scheme as the nutrients: 1 then the value, or a lone 0 for
        // null.
        timeBuyRecent?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(numberBuy)
        // createType is always written, so the reader never falls back to the constructor default
        // of None. The reader resolves it with Food's class loader.
        parcel.writeParcelable(createType, flags)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Food> {
            override fun createFromParcel(parcel: Parcel): Food {
                return Food(parcel)
            }

            // Returns an array of the requested size with every slot null. The framework fills the
            // slots afterwards.
            override fun newArray(size: Int): Array<Food?> {
                return arrayOfNulls(size)
            }
        }
    }
}
