package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5

import com.android.ntduc.customview.weight_picker.WeightPickerView

/*
 * The weight ruler's calls as the target-weight page makes them, by the names of the ruler's
 * accessors (WeightPickerView's properties), so one ruler serves both the kilogram and the pound
 * scale.
 */

fun WeightPickerView.setMaxWeightKg(weight: Float) {
    maxWeightKg = weight
}

fun WeightPickerView.setMinWeightKg(weight: Float) {
    minWeightKg = weight
}

fun WeightPickerView.setFixedStartWeightKg(weight: Float) {
    fixedStartWeightKg = weight
}

fun WeightPickerView.setCustomFontResId(fontResId: Int) {
    customFontResId = fontResId
}

fun WeightPickerView.setInitialWeightKg(weight: Float) {
    initialWeightKg = weight
}

/**
 * The weight at the ruler's centre, as the ruler shows it (one decimal), so a pick of 64.9 is
 * 64.9 and not the float's 64.90000152...
 */
val WeightPickerView.selectedWeightKg: Double
    get() = getSelectedWeight().toString().toDouble()

/** Calls [listener] with the ruler each time the weight at its centre changes. */
fun WeightPickerView.setOnWeightChangedListener(listener: (WeightPickerView) -> Unit) {
    onWeightChangedListener = object : WeightPickerView.OnWeightChangedListener {
        override fun onWeightChanged(newWeight: Float, fromUser: Boolean) = listener(this@setOnWeightChangedListener)
    }
}

/**
 * Moves the ruler to [weight] to mirror the other ruler's pick; the move is not reported to the
 * listener (the pick is the other ruler's), so the two rulers don't answer each other.
 */
fun WeightPickerView.smoothScrollToWeightKg(weight: Float) {
    val listener = onWeightChangedListener
    onWeightChangedListener = null
    setSelectedWeight(weight, false)
    onWeightChangedListener = listener
}
