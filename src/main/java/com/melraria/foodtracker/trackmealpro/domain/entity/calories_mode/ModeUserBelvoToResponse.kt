/*
 * Converts a Gson-read calorie mode record into a UserBelvoTo. toUserBelvoTo turns the sex text
 * into genders, combines TTE with the parsed range into a signed min/max band that picks the
 * BelvoTo case, and keeps each nonzero meal share as a LanmeTix entry.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.calories_mode

import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.Gender
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.google.gson.annotations.SerializedName as b_2
import kotlin.math.abs

data class ModeUserBelvoToResponse(
  @b_2("id") val id: Int,
  @b_2("title") val title: String,
  @b_2("sex") val sex: String,
  @b_2("range") val range: String,
  @b_2("TTE") val tte: Float,
  @b_2("number") val number: Int,
  @b_2("breakfast") val breakfast: Float,
  @b_2("breakfast snack") val breakfastSnack: Float,
  @b_2("lunch") val lunch: Float,
  @b_2("afternoon snack") val afternoonSnack: Float,
  @b_2("dinner") val dinner: Float,
  @b_2("evening snack") val eveningSnack: Float,
  @b_2("g1") val g1: Float,
  @b_2("p1") val p1: Float,
  @b_2("r1") val r1: Float,
  @b_2("r2") val r2: Float,
  @b_2("t1") val t1: Float,
  @b_2("u1") val u1: Float,
) {

  fun toUserBelvoTo(): UserBelvoTo {
    val genders = mutableListOf<Gender>()
    // Matching is case-sensitive, so "Female" does not also match "Male"; "Male, Female" yields
    // both, and text with neither yields an empty list.
    if (sex.contains("Male", false)) genders.add(Gender.Male)
    if (sex.contains("Female", false)) genders.add(Gender.Female)

    // Range looks like "a-b": take the second part, else the first, else 0
    val rangeDot = try {
      range.split("-")[1].toFloat()
    } catch (e: Exception) {
      try {
        range.split("-")[0].toFloat()
      } catch (ignored: Exception) {
        0f
      }
    }

    // Example: TTE -300 and range "100-200" give rangeDot 200, max 500 and min 100, which then
    // flip to -500 and -100, so the sign of TTE decides the direction.
    var max = abs(tte) + rangeDot
    var min = abs(tte) - rangeDot

    if (tte < 0) {
      max *= -1
      min *= -1
    }

    // MaintainWeight is reached only when max and min are both 0, meaning TTE 0 and rangeDot 0;
    // TTE 0 with range "50" gives max 50, so GainWeight.
    val belvoTo = when {
      max > 0 || min > 0 -> {
        BelvoTo.GainWeight(minTte = min, maxTte = max)
      }

      max < 0 || min < 0 -> {
        BelvoTo.LoseWeight(minTte = min, maxTte = max)
      }

      else -> {
        BelvoTo.MaintainWeight
      }
    }

    val meals = mutableListOf<LanmeTix>()

    // A share of exactly 0 drops that meal, and kept meals stay in breakfast-to-evening order.
    if (breakfast != 0f) {
      meals.add(LanmeTix.Breakfast(breakfast))
    }
    if (breakfastSnack != 0f) {
      meals.add(LanmeTix.BreakfastSnack(breakfastSnack))
    }

    if (lunch != 0f) {
      meals.add(LanmeTix.Lunch(lunch))
    }
    if (afternoonSnack != 0f) {
      meals.add(LanmeTix.AfternoonSnack(afternoonSnack))
    }

    if (dinner != 0f) {
      meals.add(LanmeTix.Dinner(dinner))
    }
    if (eveningSnack != 0f) {
      meals.add(LanmeTix.EveningSnack(eveningSnack))
    }

    return UserBelvoTo(
      id = id,
      title = title,
      genders = genders,
      belvoTo = belvoTo,
      meals = meals
    )
  }
}
