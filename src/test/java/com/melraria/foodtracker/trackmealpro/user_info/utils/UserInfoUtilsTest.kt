package com.melraria.foodtracker.trackmealpro.user_info.utils

import com.melraria.foodtracker.trackmealpro.user_activity.utils.UserActivityUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The native maths on a worked example: a man of 30, 180 cm, 80 kg, active, losing 0.5 kg a week.
 * It runs in Robolectric's class loader like the data-layer test, since a native library loads
 * into one class loader only.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoUtilsTest {

    @Test
    fun workedExampleGivesTheTextbookValues() {
        // 80 / 1.8^2 = 24.69
        assertEquals(24.7, UserInfoUtils.getBmi(180.0, 80.0), 1e-9)
        // Deurenberg: 1.2 x 24.7 + 0.23 x 30 - 10.8 - 5.4
        assertEquals(20.3, UserInfoUtils.getBodyFatPercent(24.7, 30, 0), 1e-9)
        // Mifflin-St Jeor: 10 x 80 + 6.25 x 180 - 5 x 30 + 5 (male), - 161 (female)
        assertEquals(1780.0, UserInfoUtils.getEnergyExpenditure(180.0, 80.0, 30, 0), 1e-9)
        assertEquals(1614.0, UserInfoUtils.getEnergyExpenditure(180.0, 80.0, 30, 1), 1e-9)
        // Active: x 1.55
        assertEquals(2759.0, UserInfoUtils.getTotalEnergyExpenditure(1780.0, UserActivityUtils.getValue(2)), 1e-9)
        // 0.5 kg a week = 7700 x 0.5 / 7 = 550 kcal a day
        assertEquals(-550.0, UserInfoUtils.calculateDetailCaloriesPerDay(-0.5), 1e-9)
        assertEquals(2209, UserInfoUtils.getCaloriesPerDay(-0.5, 2759.0))
        // Loss: 30/40/30 % of 2000 kcal = 150 g protein, 200 g carbohydrate, 66.7 g fat
        assertArrayEquals(doubleArrayOf(30.0, 40.0, 30.0, 150.0, 200.0, 2000 * 0.3 / 9), UserInfoUtils.getPcfPercentages(2000.0, 0), 1e-9)
        // Loss keeps breakfast, lunch and dinner; meals with no share are left out.
        assertEquals(listOf(0 to 0.3, 2 to 0.4, 4 to 0.3), UserInfoUtils.getMealDaily(0))
        assertEquals(2800, UserInfoUtils.calculateWater(80.0))
    }

    @Test
    fun unknownGoalOrActivityTakesTheFallbackBranch() {
        assertEquals(emptyList<Pair<Int, Double>>(), UserInfoUtils.getMealDaily(7))
        assertArrayEquals(DoubleArray(6), UserInfoUtils.getPcfPercentages(2000.0, 7), 0.0)
        assertEquals(1.2, UserActivityUtils.getValue(9), 1e-9)
    }
}
