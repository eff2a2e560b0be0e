package app.repository

import android.content.Context
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import data.dao.FoodDaoBundle
import data.dao.MealFoodRepository
import data.dao.RecipeFoodRepository
import data.dao.WaterRepository
import userinfo.save.UserInfoManager

/**
 * Builds the repositories over the databases' DAOs.
 */
class RepositoryModule {

    fun provideCaloriesDailyRepository(db: AppDatabase): CaloriesDailyRepository =
        CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))

    fun provideLocalWaterRepository(db: AppDatabase): LocalWaterRepository =
        LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao()))

    fun provideUserInfoManager(userDb: UserDB): UserInfoManager =
        UserInfoManager(UserInfoRepository(userDb.getUserDao()))

    fun provideLocalMealFoodRepository(context: Context, db: AppDatabase): LocalMealFoodRepository =
        LocalMealFoodRepository(context, MealFoodRepository(db.mealFoodDao()))

    fun provideLocalRecipeFoodRepository(context: Context, db: AppDatabase): LocalRecipeFoodRepository =
        LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao()))
}
