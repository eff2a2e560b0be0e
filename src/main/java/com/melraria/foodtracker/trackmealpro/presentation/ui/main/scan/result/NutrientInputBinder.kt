package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView

/**
 * Joins one nutrient row of the scan result screen: a tap on [row] puts the cursor in [input];
 * each edit of [input] shows [unit] and hands the number typed to [onValue], or hides [unit] and
 * runs [onEmpty] while the field holds no number.
 */
fun bindNutrientInput(
    input: EditText,
    row: View,
    onEmpty: () -> Any?,
    unit: View,
    onValue: Function1<Double, Any?>
) {
    row.setOnClickListener {
        input.requestFocus()
        input.setSelection(input.text.length)
    }
    input.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A decimal comma counts as a point, as the formatted values may carry one.
            val value = editable?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull()
            if (value == null) {
                unit.makeInvisible()
                onEmpty()
            } else {
                unit.showView()
                onValue(value)
            }
        }
    })
}
