package com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The weight picker of onboarding and the starting-weight screen keeps the weight across units. */
@RunWith(RobolectricTestRunner::class)
class WeightPickerTest {

    private fun WeightPicker.shown(): Double = runBlocking { realValue.first().replace(',', '.').toDouble() }

    @Test
    fun switchingUnitsConvertsTheWeightBothWays() {
        val picker = WeightPicker(RuntimeEnvironment.getApplication())
        picker.create("70", WeightPicker.UnitNumber.KG)
        assertEquals(70.0, picker.shown(), 0.01)

        picker.setUnit(WeightPicker.UnitNumber.LBS)
        assertEquals(154.3, picker.shown(), 0.11)

        // back to kilograms: tenths are truncated on each switch
        picker.setUnit(WeightPicker.UnitNumber.KG)
        assertEquals(70.0, picker.shown(), 0.11)
    }
}
