package addfood

import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import app.selection.ui.FoodItemType
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import app.userinfo.UserInfoRepository
import addfood.AddFoodViewModel2.Companion.distribute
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * Auto-resize: the chosen portions are scaled down to the meal's calorie budget, in whole units
 * of each food's own measure; a budget above the chosen calories changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DistributeAmountTest {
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

    private fun twoEggs(index: Int) = index to SelectedFood(
        mealWithAmounts = MealWithAmounts(MealFood(0, egg.name, 0), listOf(TotalAmountMealFood(AmountMealFood(0, 100f to "large egg", 2f, egg.id), egg))),
        type = FoodItemType, caloriesBuy = 155f, isSelected = true,
        title = null, nameQuery = null, description1 = null, description2 = null,
    )

    @After
    fun close() {
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    @Test
    fun portionsShrinkToTheMealBudget() {
        val builder = Hawk.init(context)
        builder.javaClass.getMethod("setEncryption", Class.forName("com.orhanobut.hawk.Encryption")).invoke(builder, NoEncryption())
        builder.build()
        val viewModel = object : AddFoodViewModel2(context, allRepository, LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao()))) {}

        val shrunk = viewModel.distribute(hashSetOf(twoEggs(0), twoEggs(1)), 155)
        assertEquals(listOf(77.5f, 77.5f), shrunk.map { it.caloriesBuy })
        assertEquals(1f, shrunk[0].mealWithAmounts.amounts.single().amountMealFood.numberBuy)
        assertEquals("1 large egg (50 g)", shrunk[0].description1!!.replace(Regex(" +"), " "))

        // A recipe's servings shrink to a portion step, shown with their whole count.
        val recipe = twoEggs(0).second.copy(type = MealFoodSource(3f), caloriesBuy = 300f)
        assertEquals("1 ⅓ serving", viewModel.distribute(hashSetOf(0 to recipe), 150).single().description1)
        // The shrunk rows keep the order they were picked in.
        val mixed = viewModel.distribute(hashSetOf(twoEggs(0), 1 to recipe), 230)
        assertEquals(listOf(false, true), mixed.map { it.type is MealFoodSource })

        val unchanged = viewModel.distribute(hashSetOf(twoEggs(0), twoEggs(1)), 400)
        assertEquals(listOf(155f, 155f), unchanged.map { it.caloriesBuy })
    }
}
