package app.profile

import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.HawkTestInit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Style 2 of onboarding: height in ft/in and weight in lb become the cm and kg it stores. */
@RunWith(RobolectricTestRunner::class)
class ImperialUnitsTest {

    init {
        HawkTestInit.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun feetInchesAndPoundsBecomeCentimetresAndKilograms() = runBlocking {
        // 5 ft 10 in is 70 in
        assertEquals(177.8, SaveHeightCmFunction()(UnitMode.Imperial, 160.0, 5, 10), 0.0)
        assertEquals(177.8, Hawk.get<Double>("TALL_RECENT_NEW"), 0.001)
        // 176 lb is 79.8 kg
        assertEquals(79.8, SaveWeightKgFunction()(UnitMode.Imperial, 60.0, 176.0), 0.0)
        assertEquals(79.8, Hawk.get<Double>("WEIGHT_RECENT_NEW"), 0.01)
    }

    @Test
    fun metricKeepsTheCentimetresAndKilogramsGiven() = runBlocking {
        assertEquals(160.0, SaveHeightCmFunction()(UnitMode.Metric, 160.0, 5, 10), 0.0)
        assertEquals(60.0, SaveWeightKgFunction()(UnitMode.Metric, 60.0, 176.0), 0.0)
    }
}
