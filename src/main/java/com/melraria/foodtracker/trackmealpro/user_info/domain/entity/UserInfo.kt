/*
 * A parcelable snapshot of a user's profile. It holds birth year, gender, start, current and goal
 * height and weight, activity level, weekly kilogram target, diet type and food allergies. The
 * date defaults to the start of the current day when it is created.
 */
package com.melraria.foodtracker.trackmealpro.user_info.domain.entity

import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import kotlinx.parcelize.Parcelize
import app.tracker.mealpage.AppUtils
import java.util.Calendar

@Parcelize
data class UserInfo(

    val date: Long = AppUtils.startOfToday().timeInMillis,
    val yearBorn: Int,

    val gender: UserGender,

    val tallStart: Double,
    val tallCurrent: Double,
    val weightStart: Double,
    val weightCurrent: Double,
    val weightGoal: Double,

    val activity: UserActivity,
    val belvoTo: UserBelvoTo,
    val detailKgPerWeek: Double,
    val dietType: UserDietType,
    val foodAllergies: UserFoodAllergies,
) : Parcelable {

    val age: Int
        get() {
            // This is only the difference in calendar years, and the birthday is ignored. For
            // example, yearBorn 1990 gives 34 all through 2024.
            return AppUtils.startOfToday()[Calendar.YEAR] - yearBorn
        }
}
