/*
 * Holds a calorie mode for display and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same field order. getIcon, tag and getTitleLanguage derive
 * display data from belvoTo and title.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.calories_mode

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.Gender
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

data class UserBelvoTo(
  val id: Int,
  val title: String,
  val genders: List<Gender>,
  val belvoTo: BelvoTo,
  val meals: List<LanmeTix>
) : Parcelable {

  companion object {
    /**
     * Default value with id 0, an empty title, no genders or meals, and MaintainWeight.
     */
    val NONE =
      UserBelvoTo(0, "", listOf(), BelvoTo.MaintainWeight, listOf())

    @JvmField
    val CREATOR: Parcelable.Creator<UserBelvoTo> = object : Parcelable.Creator<UserBelvoTo> {
      // Reads fields in the order writeToParcel writes them: id, title, the gender count and its
      // items, belvoTo, then the meal count and its items. A null title or belvoTo makes the !!
      // throw.
      override fun createFromParcel(parcel: Parcel): UserBelvoTo {
        val id = parcel.readInt()
        val title = parcel.readString()
        val genderSize = parcel.readInt()
        val genders = mutableListOf<Gender?>()
        repeat(genderSize) {
          val gender: Gender? = parcel.readParcelable(
            UserBelvoTo::class.java.classLoader
          )
          genders.add(gender)
        }
        val belvoTo: BelvoTo? = parcel.readParcelable(
          UserBelvoTo::class.java.classLoader
        )
        val mealSize = parcel.readInt()
        val meals = mutableListOf<LanmeTix?>()
        repeat(mealSize) {
          val meal: LanmeTix? = parcel.readParcelable(UserBelvoTo::class.java.classLoader)
          meals.add(meal)
        }
        return UserBelvoTo(id, title!!, genders as List<Gender>, belvoTo!!, meals as List<LanmeTix>)
      }

      override fun newArray(size: Int): Array<UserBelvoTo?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * This when has no else branch, so every new BelvoTo case needs its own icon.
   */
  @DrawableRes
  fun getIcon(): Int = when (belvoTo) {
    is BelvoTo.LoseWeight -> R.drawable.ic_lose_weight
    is BelvoTo.MaintainWeight -> R.drawable.ic_maintain_weight
    is BelvoTo.GainWeight -> R.drawable.ic_gain_weight
  }

  /**
   * Matches only these three exact English titles, so any other title, including a translated one,
   * yields null.
   */
  val tag: String?
    get() = when (title) {
      "Maintain weight" -> "maintain_weight"
      "Gain weight" -> "gain_weight"
      "Loss weight" -> "loss_weight"
      else -> null
    }

  /**
   * The three known titles map to string resources for the context's locale, and any other title
   * is returned unchanged.
   */
  fun getTitleLanguage(context: Context): String {
    return when (title) {
      "Loss weight" -> context.getString(R.string.loss_weight)
      "Gain weight" -> context.getString(R.string.gain_weight)
      "Maintain weight" -> context.getString(R.string.maintain_weight)
      else -> title
    }
  }

  /**
   * Each list's count is written before its items so that createFromParcel knows how many items to
   * read back.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(title)
    dest.writeInt(genders.size)
    genders.forEach { dest.writeParcelable(it, flags) }
    dest.writeParcelable(belvoTo, flags)
    dest.writeInt(meals.size)
    meals.forEach { dest.writeParcelable(it, flags) }
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }
}
