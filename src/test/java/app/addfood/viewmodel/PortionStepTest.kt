package app.addfood.viewmodel

import addfood.AddFoodViewModel2
import android.os.Looper
import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import app.selection.ui.FoodItemType
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.NoEncryption
import data.dao.FoodDaoBundle
import data.dao.RecipeFoodRepository
import data.dao.WaterRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * The +/− buttons of a picked food: one step up the portion ladder (2 → 2¼ large eggs) and one
 * step back down, with the calories worked out from the food's unit weight, and the row's amount,
 * calories and weight texts; a recipe row holding the same food is left alone.
 */
@RunWith(RobolectricTestRunner::class)
class PortionStepTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(
        CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2())),
        LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())),
        userInfoManager,
    )

    private val egg = Food(
        "egg", 0, null, "Egg, whole, boiled", 2, 155f, null, null, null, null, null, null, null, null, null,
        null, null, null, null, listOf(50f to "large egg", 1f to "g"), 100f to "large egg", false, null, 0,
    )

    @After
    fun close() {
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    @Test
    fun plusThenMinusStepsOnePortion() {
        val builder = Hawk.init(context)
        builder.javaClass.getMethod("setEncryption", Class.forName("com.orhanobut.hawk.Encryption")).invoke(builder, NoEncryption())
        builder.build()
        val viewModel = object : AddFoodViewModel2(context, allRepository, LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao()))) {}
        viewModel.autoResize.value = false
        val twoEggs = SelectedFood(
            MealWithAmounts(MealFood(0, egg.name, 0), listOf(TotalAmountMealFood(AmountMealFood(0, 100f to "large egg", 2f, egg.id), egg))),
            FoodItemType, 155f, true, title = null, nameQuery = null, description1 = null, description2 = null,
        )
        // A recipe row holds its ingredients' amounts; the egg's steps leave it alone.
        val eggSalad = SelectedFood(
            MealWithAmounts(MealFood(0, "Egg salad", 0), listOf(TotalAmountMealFood(AmountMealFood(0, 100f to "large egg", 2f, egg.id), egg))),
            MealFoodSource(1f), 300f, true, title = null, nameQuery = null, description1 = null, description2 = null,
        )
        viewModel.selectedItems.value = listOf(eggSalad, twoEggs)

        runBlocking { MealFoodAdjustCoroutine(viewModel, twoEggs, null)(this) }
        val (salad, more) = viewModel.selectedItems.value
        assertEquals(eggSalad, salad)
        assertEquals(2.25f, more.mealWithAmounts.amounts.single().amountMealFood.numberBuy)
        assertEquals(174.375f, more.caloriesBuy)
        // The row's amount, calories and weight lines; its name stays the food's.
        assertEquals(listOf(null, "2 ¼ large egg (112.5 g)", "174.4 kcal", "112.5 g"), listOf(more.nameQuery, more.description1, more.description2, more.description3))

        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { AdjustFoodAmountLambda(viewModel, more, null)(this) }
        val back = viewModel.selectedItems.value.last()
        assertEquals(eggSalad, viewModel.selectedItems.value.first())
        assertEquals(2f, back.mealWithAmounts.amounts.single().amountMealFood.numberBuy)
        assertEquals(155f, back.caloriesBuy)

        // A gram amount with a fraction steps down to the quarter below, never up.
        val grams = twoEggs.copy(mealWithAmounts = MealWithAmounts(MealFood(0, egg.name, 0), listOf(TotalAmountMealFood(AmountMealFood(0, 1f to "g", 150.5f, egg.id), egg))))
        viewModel.selectedItems.value = listOf(grams)
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { AdjustFoodAmountLambda(viewModel, grams, null)(this) }
        assertEquals(150.25f, viewModel.selectedItems.value.single().mealWithAmounts.amounts.single().amountMealFood.numberBuy)
    }
}
