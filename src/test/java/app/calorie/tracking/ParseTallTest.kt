package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The height that onboarding accepts: centimetres as typed, decimal feet converted, 50..300 cm. */
@RunWith(RobolectricTestRunner::class)
class ParseTallTest {

    private val parseTall = ParseTall()

    @Test
    fun acceptsCentimetresAndConvertsFeetWithinRange() {
        assertEquals(172.5, parseTall("172.5", TallMode.CM)!!, 0.0)
        // 6 ft is 182.88 cm, kept as whole centimetres
        assertEquals(182.0, parseTall("6", TallMode.FT)!!, 0.0)
        assertEquals(50.0, parseTall("50", TallMode.CM)!!, 0.0)
    }

    @Test
    fun rejectsTextAndHeightsOutsideTheRange() {
        assertNull(parseTall("abc", TallMode.CM))
        assertNull(parseTall("49.9", TallMode.CM))
        assertNull(parseTall("301", TallMode.CM))
        // 10 ft is 304 cm
        assertNull(parseTall("10", TallMode.FT))
    }
}
