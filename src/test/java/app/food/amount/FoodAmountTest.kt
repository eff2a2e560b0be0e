package app.food.amount

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The food detail's nutrient figures for the chosen amount: the per-100 g values scaled to the
 * grams chosen, and nothing while the food or the amount is not known yet.
 */
class FoodAmountTest {
    private val egg = Food(
        "egg", 0, null, "Egg, whole, boiled", 2, 155f, 10.6f, 12.6f, 1.1f, null, null, null, null, null, null,
        null, null, null, null, listOf(50f to "large egg", 1f to "g"), 50f to "large egg", false, null, 0,
    )

    @Test
    fun twoEggsAreCountedFromTheirGrams() {
        // two large eggs of 50 g
        assertEquals(155f, CaloriesAmount(arrayOf(egg, 100f to "large egg"), null).invokeSuspend(Unit))
        assertEquals(12.6f, ProteinAmount(arrayOf(egg, 100f to "large egg"), null).invokeSuspend(Unit))
        assertNull(CaloriesAmount(arrayOf(egg, null), null).invokeSuspend(Unit))
        assertNull(CaloriesAmount(arrayOf(null, 100f to "g"), null).invokeSuspend(Unit))
    }
}
