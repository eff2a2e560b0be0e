package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail

import android.content.Intent
import android.os.Looper
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.food.amount.add
import app.food.amount.etNumber
import app.food.amount.etNumberT
import app.food.amount.layoutUnits
import app.popup.PopupHolder
import androidx.recyclerview.widget.RecyclerView
import app.food.amount.tvUnitSec
import app.selection.ui.FoodItemType
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.VisibleUi
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.UpsertFoodUseCase
import java.time.Duration

/**
 * The food detail, opened as add food opens it (the row in pendingArgs, then addFoodDetailFragment
 * on MainActivity's nav_main): a quantity typed and a unit picked scale the calories, and add hands
 * the food back to add food with that amount and closes the screen; the coach mark shows until
 * then.
 */
@RunWith(RobolectricTestRunner::class)
class AddFoodDetailFragmentTest {

    /** The hand-off to add food is static: the next test's add-food screen must not find it. */
    @After
    fun clear() {
        AddFoodDetailFragment.pendingArgs = null
        AddFoodFragment.pendingFood = null
    }

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun aTypedQuantityIsAddedBackToAddFood() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val egg = Food(
            "egg", 0, null, "Egg", 2, 160f, 10.6f, 12.6f, 1.1f, null, null, null, null, null, null,
            null, null, null, null, listOf(50f to "large egg", 1f to "g"), 50f to "large egg", false, null, 0,
        )
        runBlocking { UpsertFoodUseCase(graph.binding1.get() as CaloriesDailyRepository)(egg) }
        val meal = MealWithAmounts(MealFood(0L, "Egg", 2), listOf(TotalAmountMealFood(AmountMealFood(0L, 75f to "large egg", 1.5f, "egg"), egg)))
        AddFoodDetailFragment.pendingArgs = SelectedFood(meal, FoodItemType, 120f, false, title = null, nameQuery = null, description1 = null, description2 = null)

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = activity.navHostFragment.navController
        nav.navigate(R.id.addFoodDetailFragment)
        val screen = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodDetailFragment } as AddFoodDetailFragment
        await({ screen.binding.tvUnitSec.text.toString() }) { it == "Egg" }
        // First use: the coach mark over the amount row is laid and started.
        await({ screen.viewCleanup }) { it != null }
        // The row's one and a half eggs: the quantity reads as a whole and a fraction.
        await({ screen.binding.etNumber.text.toString() }) { it == "1 ½" }
        await({ screen.binding.etNumberT.text.toString() }) { it == "120" }
        // The quantity chooser shows by its word; it offers the amounts (a quarter to nine), and
        // the one picked (two) becomes the quantity.
        VisibleUi.tap(activity, "Quantity")
        val amounts = PopupHolder.sharedPopup!!.contentView.findViewById<RecyclerView>(R.id.rcvFood)
        await({ amounts.childCount }) { it >= 5 }
        amounts.getChildAt(4).performClick()
        await({ screen.binding.etNumberT.text.toString() }) { it == "160" }

        screen.binding.etNumber.setText("3")
        await({ screen.binding.etNumberT.text.toString() }) { it == "240" }
        // The unit popup: grams instead of eggs, so 3 now means 3 g.
        screen.binding.layoutUnits.performClick()
        val units = PopupHolder.sharedPopup!!.contentView.findViewById<RecyclerView>(R.id.rcvFood)
        await({ units.childCount }) { it == 2 }
        units.getChildAt(1).performClick()
        await({ screen.binding.etNumberT.text.toString() }) { it == "4.8" }
        screen.binding.add.performClick()
        val added = await({ AddFoodFragment.pendingFood }) { it != null }!!
        assertEquals(3f to "g", added.mealWithAmounts.amounts[0].amountMealFood.unitBuy)
        assertEquals(3f, added.mealWithAmounts.amounts[0].amountMealFood.numberBuy)
        // The picked row keeps the food's name, with the amount and calories on their own lines.
        assertEquals(listOf(null, "3 g", "4.8 kcal"), listOf(added.nameQuery, added.description1, added.description2))
        await({ nav.currentDestination?.id }) { it == R.id.fragment_profile }
        assertEquals(false, Hawk.get("IS_SHOW_TUTORIAL", true))
    }
}
