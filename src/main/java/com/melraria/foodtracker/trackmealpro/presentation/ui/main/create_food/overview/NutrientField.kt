package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Wires one number field of the overview: a tap on its [row] or its [unit] runs [focus] (which puts
 * the keyboard on the field), and each edit sends the typed number (0.0 when empty or not a
 * number) to [onValue].
 */
fun setupNutrientField(
    input: EditText,
    row: LinearLayout,
    focus: () -> Any?,
    unit: TextView,
    onValue: (Any?) -> Unit
) {
    row.setOnClickListener { focus() }
    unit.setOnClickListener { focus() }
    input.doAfterTextChanged { text ->
        onValue(text.toString().toDoubleOrNull() ?: 0.0)
    }
}
