package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.FormBindingBase

/*
 * The create-food overview's views under the names its screen code uses. The binding of
 * fragment_create_food_overview (FormDetailBinding, a FormBindingBase) keeps them under neutral
 * names; each name here is the view of the same id (the rows, units and inputs' ids sort as
 * these names do; the six labels come last).
 */

val FormBindingBase.calories: LinearLayout get() = titleRow
val FormBindingBase.caloriesUnit: TextView get() = titleLabel
val FormBindingBase.caloriesUsed: EditText get() = titleInput
val FormBindingBase.carb: LinearLayout get() = unitRow
val FormBindingBase.carbUnit: TextView get() = unitLabel
val FormBindingBase.carbUsed: EditText get() = unitInput
val FormBindingBase.edtServingSize: EditText get() = valueInput
val FormBindingBase.fat: LinearLayout get() = valueRow
val FormBindingBase.fatUnit: TextView get() = valueLabel
val FormBindingBase.fatUsed: EditText get() = noteInput
val FormBindingBase.foodName: EditText get() = extraInput
val FormBindingBase.foodTopic: LinearLayout get() = extraRow
val FormBindingBase.icFoodTopic: ImageView get() = iconView
val FormBindingBase.protein: LinearLayout get() = iconRow
val FormBindingBase.proteinUnit: TextView get() = iconLabel
val FormBindingBase.proteinUsed: EditText get() = iconInput
val FormBindingBase.servingName: LinearLayout get() = footerRow
val FormBindingBase.servingSize: LinearLayout get() = buttonRow
val FormBindingBase.servingSizeUnit: TextView get() = primaryButtonLabel
val FormBindingBase.caloriesLabel: TextView get() = secondaryButtonLabel
val FormBindingBase.carbLabel: TextView get() = statLabelOne
val FormBindingBase.fatLabel: TextView get() = statLabelTwo
val FormBindingBase.proteinLabel: TextView get() = statLabelThree

/** The chosen group's name (MixCollector). */
val FormBindingBase.topicName: TextView get() = statLabelFour

/** The chosen serving's name. */
val FormBindingBase.servingNameText: TextView get() = statLabelFive
