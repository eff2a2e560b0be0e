/*
 * Declares the Room database as an abstract RoomDatabase with seven abstract methods, each
 * returning one DAO. AppDatabase_Impl supplies their bodies and caches each DAO after it is first
 * requested.
 */
package com.melraria.foodtracker.trackmealpro.data.local.db

import app.data.food.AmountFoodDao
import app.data.food.AmountFoodDao2
import app.data.food.AmountRecipeFoodDao
import app.data.food.FoodDao
import app.data.food.FoodGroupDao
import app.data.food.MealFoodDao
import app.data.food.RecipeFoodDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun foodDao(): FoodDao
    abstract fun amountFoodDao(): AmountFoodDao
    abstract fun amountFoodDao2(): AmountFoodDao2
    abstract fun amountRecipeFoodDao(): AmountRecipeFoodDao

    abstract fun mealFoodDao(): MealFoodDao
    abstract fun foodGroupDao(): FoodGroupDao
    abstract fun recipeFoodDao(): RecipeFoodDao
}
