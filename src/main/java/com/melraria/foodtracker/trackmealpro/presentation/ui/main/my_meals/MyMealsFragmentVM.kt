/*
 * Exposes per-meal nutrition streams from AllRepository to the My Meals screen. The total
 * calories, lanmeTix, and the per-meal calories-used and calories-over flows pass through
 * unchanged. The food list is mapped by FoodListMapper. The budget and each nutrient go through
 * mapLatest with a MealValueMapper given this view model and its own index. Under mapLatest, a new
 * upstream value cancels any mapping still running for the previous one. A calorie-progress stream
 * combines carb, protein and fat usage and is shared as a StateFlow. onEvent launches change
 * events on viewModelScope.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals

import flows.CombinedFlow

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.android.ntduc.baseui.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import repository.AllRepository

import tasks.ViewModelEventTask

import mymeals.FoodListMapper
import mymeals.MealValueMapper
import mymeals.MyMealsChangeEvent
import mymeals.MyMealsEvent

@HiltViewModel
open class MyMealsFragmentVM @Inject constructor(
    application: Application,
    val allRepository: AllRepository
) : BaseViewModel(application) {

    /**
     * Returned as the repository's own flow, with no mapping or sharing added here.
     */
    val caloriesAllMealSelected = allRepository.caloriesAllMeal

    val lanmeTixSelected = allRepository.lanmeTix

    // Meal
    @ExperimentalCoroutinesApi
    val listFoodMyMealSelected =
        allRepository.listFoodMyMeal
            .mapLatest(
                FoodListMapper(
                    2, null
                )
            )

    /**
     * These mapped flows are cold, so each collector runs its own mapLatest pipeline. Two screens
     * collecting one flow map every value twice.
     */
    @ExperimentalCoroutinesApi
    val caloriesBudgetEachMealSelected =
        allRepository.caloriesBudgetEachMeal
            .mapLatest(
                MealValueMapper(
                    this, null, 1
                )
            )
    /**
     * Used and over values are not passed through a mapper, unlike the budget above.
     */
    val caloriesUsedEachMealSelected = allRepository.caloriesUsedEachMeal

    val caloriesOverEachMealSelected = allRepository.caloriesOverEachMeal

    /**
     * Across the fourteen MealValueMapper uses in this class, the indices 0 to 13 each appear
     * exactly once. Here carb takes 2.
     */
    @ExperimentalCoroutinesApi
    val carbUsedEachMealSelected =
        allRepository.carbUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 2
                )
            )

    @ExperimentalCoroutinesApi
    val proteinUsedEachMealSelected =
        allRepository.proteinUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 8
                )
            )

    @ExperimentalCoroutinesApi
    val fatUsedEachMealSelected =
        allRepository.fatUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 4
                )
            )

    @ExperimentalCoroutinesApi
    val cholesterolUsedEachMealSelected =
        allRepository.cholesterolUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 3
                )
            )

    @ExperimentalCoroutinesApi
    val sodiumUsedEachMealSelected =
        allRepository.sodiumUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 9
                )
            )

    @ExperimentalCoroutinesApi
    val fiberUsedEachMealSelected =
        allRepository.fiberUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 5
                )
            )

    @ExperimentalCoroutinesApi
    val vitaminAUsedEachMealSelected =
        allRepository.vitaminAUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 10
                )
            )

    @ExperimentalCoroutinesApi
    val vitaminCUsedEachMealSelected =
        allRepository.vitaminCUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 11
                )
            )

    @ExperimentalCoroutinesApi
    val vitaminEUsedEachMealSelected =
        allRepository.vitaminEUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 12
                )
            )

    /**
     * Calcium takes index 0 although it is declared late, so indices do not follow declaration
     * order. Copy an index by nutrient, not by position.
     */
    @ExperimentalCoroutinesApi
    val calciumUsedEachMealSelected =
        allRepository.calciumUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 0
                )
            )

    @ExperimentalCoroutinesApi
    val ironUsedEachMealSelected =
        allRepository.ironUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 6
                )
            )

    @ExperimentalCoroutinesApi
    val potassiumUsedEachMealSelected =
        allRepository.potassiumUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 7
                )
            )

    @ExperimentalCoroutinesApi
    val zincUsedEachMealSelected =
        allRepository.zincUsed
            .mapLatest(
                MealValueMapper(
                    this, null, 13
                )
            )

    /**
     * Shared so that all collectors get one upstream. It holds null until the combination first
     * emits. WhileSubscribed(5000) keeps upstream alive for five seconds after the last collector
     * leaves. A collector that returns at 3 s finds it still running. One that returns at 6 s
     * restarts it, but first receives the last value kept.
     */
    val caloriesProgressEachMealSelected =
        CombinedFlow(
            arrayOf<Flow<*>>(allRepository.carbUsed, allRepository.proteinUsed, allRepository.fatUsed),
            24
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    fun onEvent(event: MyMealsEvent) {
        when (event) {
            is MyMealsChangeEvent -> {
                // A new coroutine is started per event, so two quick events can run at the same
                // time.
                viewModelScope.launch(block = ViewModelEventTask(this, event, null, 25))
            }
        }
    }
}
