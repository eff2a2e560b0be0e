package com.melraria.foodtracker.trackmealpro.data

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.tracker.mealpage.AppUtils
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import data.dao.MealFoodRepository
import app.calories2.LocalMealFoodRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AllRepository
import usecase.InsertWaterUC
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager

/**
 * A day logged through the app's own databases, repositories and use cases, read back through the
 * flows the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()

    private val caloriesRepository = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val waterRepository = LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao()))
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(caloriesRepository, waterRepository, userInfoManager)

    @After
    fun close() {
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    private fun food(id: String, calories: Float, protein: Float, carbohydrate: Float, fat: Float) = Food(
        id, 0, null, id, 1, calories, fat, protein, carbohydrate, null, null, null, null, null, null, null, null,
        null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.Normal,
    )

    private fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = runBlocking {
        withTimeout(10_000) { first(predicate) }
    }

    @Test
    fun dayOfFoodsWaterAndProfileReadsBackAsTheHomeScreenShowsIt() {
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(0.3f)
        val lunch = LanmeTix.Lunch(0.4f)
        val dinner = LanmeTix.Dinner(0.3f)
        val apple = food("apple", 52f, 0.3f, 14f, 0.2f)
        val chicken = food("chicken", 165f, 31f, 0f, 3.6f)

        runBlocking {
            UpsertCaloriesDailyUseCase(caloriesRepository)(CaloriesDaily(today, 2000, listOf(breakfast, lunch, dinner)))
            caloriesRepository.addFoodsToDate(today, breakfast, listOf(AmountFoodTemp(150f to "g", today, breakfast, apple)))
            caloriesRepository.addFoodsToDate(today, lunch, listOf(AmountFoodTemp(200f to "g", today, lunch, chicken)))
            val insertWater = InsertWaterUC(waterRepository, allRepository)
            insertWater.execute("250")
            insertWater.execute("300")
            // Empty or non-numeric text records nothing.
            assertNull(insertWater.execute(""))
            assertNull(insertWater.execute("a glass"))
            UpsertUserInfoUseCase(userInfoManager)(
                UserInfo(
                    date = today, yearBorn = 1995, gender = UserGender.male, tallStart = 180.0, tallCurrent = 180.0,
                    weightStart = 80.0, weightCurrent = 80.0, weightGoal = 75.0, activity = UserActivity.Active,
                    belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.5, dietType = UserDietType.Normal,
                    foodAllergies = UserFoodAllergies.Allergens(listOf(FoodAllergen.LactoseIntolerant, FoodAllergen.NutAllergy)),
                ),
            )
        }

        // 52 kcal/100 g x 150 g + 165 kcal/100 g x 200 g
        assertEquals(408.0, allRepository.caloriesUsedSelected.await { it != null && it > 400 }!!, 0.01)
        assertEquals(62.45, allRepository.proteinUsedSelected.await { it != null && it > 62.1 }!!, 0.01)
        assertEquals(2000, allRepository.caloriesBudgetSelected.await { it != null })
        val meals = allRepository.mealDailySelected.await { meals -> meals != null && meals.sumOf { it.listTotalAmountFood.size } == 2 }!!
        assertEquals(listOf(600, 800, 600), meals.map { it.caloriesBudget })
        assertEquals(listOf(listOf("apple"), listOf("chicken"), emptyList()), meals.map { meal -> meal.listTotalAmountFood.map { it.food.id } })
        // The foods were counted as bought once.
        assertEquals(1, meals[0].listTotalAmountFood.single().food.numberBuy)

        assertEquals(550, allRepository.waterSelected.await { it != null && it.size == 2 }!!.sumOf { it.ml })
        val user = allRepository.userSelected.await { it != null }!!
        assertEquals(UserFoodAllergies.Allergens(listOf(FoodAllergen.LactoseIntolerant, FoodAllergen.NutAllergy)), user.foodAllergies)
        assertEquals(UserBelvoTo.weightLoss, user.belvoTo)
        // 35 ml per kg
        assertEquals(2800, allRepository.waterBudgetSelected.await { it != null })
    }

    @Test
    fun savingTheSameDayAgainReplacesTheRowsInsteadOfAddingOrFailing() {
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(1f)
        val apple = food("apple", 52f, 0.3f, 14f, 0.2f)
        runBlocking {
            val upsertDay = UpsertCaloriesDailyUseCase(caloriesRepository)
            upsertDay(CaloriesDaily(today, 2000, listOf(breakfast)))
            upsertDay(CaloriesDaily(today, 1800, listOf(breakfast)))
            db.foodDao().updateFood(apple)
            db.amountFoodDao().addAmountFood(com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood(100f to "g", today, breakfast, "apple"))
            db.amountFoodDao().addAmountFood(com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood(300f to "g", today, breakfast, "apple"))
        }
        assertEquals(1800, allRepository.caloriesBudgetSelected.await { it == 1800 })
        // One row for the food in that meal, with the amount logged last: 52 kcal/100 g x 300 g.
        allRepository.caloriesUsedSelected.await { it == 156.0 }
    }

    @Test
    fun aDaySavedWithNoMealsReadsBackWithNoMeals() {
        val today = AppUtils.startOfToday().timeInMillis
        runBlocking {
            UpsertCaloriesDailyUseCase(caloriesRepository)(CaloriesDaily(today, 2000, emptyList()))
            assertEquals(emptyList<LanmeTix>(), db.amountFoodDao2().getAllCaloriesDaily().single().meals)
        }
    }

    @Test
    fun savingACustomMealAgainReplacesItsLinkedAmounts() {
        val meals = LocalMealFoodRepository(context, MealFoodRepository(db.mealFoodDao()))
        val apple = food("apple", 52f, 0.3f, 14f, 0.2f)
        val chicken = food("chicken", 165f, 31f, 0f, 3.6f)
        val saved = runBlocking {
            db.foodDao().updateFood(listOf(apple, chicken))
            val mealId = MealFoodRepository(db.mealFoodDao()).run {
                update(MealFood(idMealFood = 7, title = "Lunch box", idGroup = 1))
                7L
            }
            val meal = MealFood(mealId, "Lunch box", 1)
            meals.saveMealFoodAmounts(meal, arrayListOf(AmountMealFood(0, 100f to "g", 1f, "apple"), AmountMealFood(0, 200f to "g", 1f, "chicken")))
            meals.saveMealFoodAmounts(meal.copy(title = "Chicken only"), arrayListOf(AmountMealFood(0, 250f to "g", 1f, "chicken")))
        }!!
        assertEquals("Chicken only", saved.mealFood.title)
        assertEquals(listOf("chicken" to 250f), saved.amounts.map { it.food.id to it.amountMealFood.unitBuy.first })
    }
}
