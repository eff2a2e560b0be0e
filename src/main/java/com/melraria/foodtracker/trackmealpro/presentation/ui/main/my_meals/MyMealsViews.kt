package com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.AbstractDashboardBinding
import eightbitlab.com.blurview.BlurView

/*
 * The meal page's views under the names its screen code uses. The binding of fragment_my_meals
 * (AbstractDashboardBinding) keeps them under neutral names; each name here is the view of the
 * same id (the ids sort as these names do).
 */

val AbstractDashboardBinding.back: View get() = iconImage
val AbstractDashboardBinding.add: View get() = containerLayout
val AbstractDashboardBinding.breakfast: TextView get() = dateText
val AbstractDashboardBinding.breakfastSnack: TextView get() = timeText
val AbstractDashboardBinding.lunch: TextView get() = captionText
val AbstractDashboardBinding.afternoonSnack: TextView get() = titleText
val AbstractDashboardBinding.dinner: TextView get() = noteText
val AbstractDashboardBinding.eveningSnack: TextView get() = lineTwoText
val AbstractDashboardBinding.edit: View get() = badgeImage
val AbstractDashboardBinding.emptyFood: View get() = lineOneText
val AbstractDashboardBinding.layoutListFood: View get() = sectionThreeLayout
val AbstractDashboardBinding.layoutAllFoodDetail: ViewGroup get() = sectionOneLayout
val AbstractDashboardBinding.customFormView: View get() = cardLayout
val AbstractDashboardBinding.sodiumUsed: View get() = emptyText
val AbstractDashboardBinding.cholesterolUsed: View get() = goalText
val AbstractDashboardBinding.premiumSodium: View get() = hintText
val AbstractDashboardBinding.premiumCholesterol: View get() = valueText
val AbstractDashboardBinding.premiumVitamin: View get() = statusText
val AbstractDashboardBinding.premiumMinerals: View get() = labelText
val AbstractDashboardBinding.blurCalcium: BlurView get() = blurTop
val AbstractDashboardBinding.blurFiber: BlurView get() = blurBottom
val AbstractDashboardBinding.blurIron: BlurView get() = blurLeft
val AbstractDashboardBinding.blurPotassium: BlurView get() = blurRight
val AbstractDashboardBinding.blurVitaminA: BlurView get() = blurCenter
val AbstractDashboardBinding.blurVitaminC: BlurView get() = blurHeader
val AbstractDashboardBinding.blurVitaminE: BlurView get() = blurFooter
val AbstractDashboardBinding.blurZinc: BlurView get() = blurOverlay
