package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.FormBinding

/*
 * The create-food option page's views under the names its screen code uses. The binding of
 * fragment_create_food_option (FormScrollBinding, a FormBinding) keeps them under neutral names;
 * each nutrient is a row, its unit and its input, whose ids sort as the names do (calcium first,
 * zinc last; zinc's unit is the one view the binding does not keep, so it is found by its id).
 */

val FormBinding.calcium: LinearLayout get() = rowOne
val FormBinding.calciumUnit: TextView get() = labelOne
val FormBinding.calciumUsed: EditText get() = inputOne
val FormBinding.cholesterol: LinearLayout get() = rowTwo
val FormBinding.cholesterolUnit: TextView get() = labelTwo
val FormBinding.cholesterolUsed: EditText get() = inputTwo
val FormBinding.fiber: LinearLayout get() = rowThree
val FormBinding.fiberUnit: TextView get() = labelThree
val FormBinding.fiberUsed: EditText get() = inputThree
val FormBinding.iron: LinearLayout get() = rowFour
val FormBinding.ironUnit: TextView get() = labelFour
val FormBinding.ironUsed: EditText get() = inputFour
val FormBinding.potassium: LinearLayout get() = rowFive
val FormBinding.potassiumUnit: TextView get() = labelFive
val FormBinding.potassiumUsed: EditText get() = inputFive
val FormBinding.sodium: LinearLayout get() = rowSix
val FormBinding.sodiumUnit: TextView get() = labelSix
val FormBinding.sodiumUsed: EditText get() = inputSix
val FormBinding.vitaminA: LinearLayout get() = rowSeven
val FormBinding.vitaminAUnit: TextView get() = labelEight
val FormBinding.vitaminAUsed: EditText get() = inputSeven
val FormBinding.vitaminC: LinearLayout get() = rowEight
val FormBinding.vitaminCUnit: TextView get() = labelNine
val FormBinding.vitaminCUsed: EditText get() = inputEight
val FormBinding.vitaminE: LinearLayout get() = rowNine
val FormBinding.vitaminEUnit: TextView get() = labelTen
val FormBinding.vitaminEUsed: EditText get() = inputNine
val FormBinding.zinc: LinearLayout get() = rowTen
val FormBinding.zincUnit: TextView get() = root.findViewById(R.id.textField20)
val FormBinding.zincUsed: EditText get() = inputTen

/** The ten nutrient inputs of the page. */
val FormBinding.nutrientInputs: List<EditText>
    get() = listOf(calciumUsed, cholesterolUsed, fiberUsed, ironUsed, potassiumUsed, sodiumUsed, vitaminAUsed, vitaminCUsed, vitaminEUsed, zincUsed)
