/*
 * Holds the welcome-screen logic that writes a starting data set for a new user. On
 * Dispatchers.IO, saveDataSuggestFood filters foods by risk, takes the amounts UserInfo picks,
 * keeps the first six, and then stores updated user calories, the dated amounts and one CaloDaily,
 * in that order. saveDataUser stores a bare UserInfo. Commands reach the screen through a one-slot
 * channel.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFoodFragmentVM
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.core.adslib.sdk.iap.segment.model.AppUserProperty

import dagger.hilt.android.lifecycle.HiltViewModel

import usecase.UpsertCaloriesDailyUseCase
import food.UpsertListAmountFoodUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import recipe.RecipeFoodRepository

import repository.AllRepository

import usecase.UpsertUserInfoUseCase

@HiltViewModel
class WelcomeFragmentVM @Inject constructor(
    application: Application,
    recipeFoodRepository: RecipeFoodRepository,
    private val allRepository: AllRepository,
    private val upsertUserInfoUC: UpsertUserInfoUseCase,
    private val upsertListAmountFoodUC: UpsertListAmountFoodUseCase,
    private val upsertCaloriesDailyUC: UpsertCaloriesDailyUseCase
) : BaseFoodFragmentVM(
    application,
    recipeFoodRepository
) {
    /**
     * Capacity 1 with DROP_OLDEST means send never suspends; an unread command is replaced by the
     * newest one.
     */
    private val _command = Channel<Command>(
        1,
        BufferOverflow.DROP_OLDEST
    )
    val command = _command.receiveAsFlow()

    fun start() {
        viewModelScope.launch {

        }
    }

    // User chọn suggest food
    suspend fun saveDataSuggestFood(userType: AppUserProperty.UserType, userInfo: UserInfo) {
        // Foods pass the filter when risk is null or at least userInfo.special; with special 3, a
        // food with risk 2 is dropped and one with risk 5 is kept.
        withContext(Dispatchers.IO) {

            // Lấy data foodInfo
            var amountFoods = userInfo.getAmountFoods(
                userType = userType,
                foods = allRepository.allFoods.filter { food ->
                    userInfo.special.let { score ->
                        ((food.risk == null) || food.risk!!.toInt() >= score.toInt())
                    }
                }
            )

            // Tạo danh sách amountFood
            amountFoods = amountFoods.flatMapIndexed { index, amount ->
                if (index / 2 <= 2) {
                    // index / 2 <= 2 holds only for indices 0 to 5, so at most six amounts
                    // survive: index 5 gives 2 and stays, index 6 gives 3 and is dropped.
                    listOf(amount)
                } else {
                    listOf()
                }
            }

            // Lưu userInfo
            val resultCalo = amountFoods.sumOf {
                // Evaluated left to right: calo 200, serving 100, amount 1 gives 200*100/100 =
                // 200, then *1*360 = 72000, then /100 = 720, before roundOff(100).
                it.food.calo * 100 / it.food.serving * it.amount * 360 / 100
            }.roundOff(100)
            upsertUserInfoUC(
                userInfo.modifyCNF(
                    caloIn = resultCalo,
                    caloNeed = userInfo.caloOut + userInfo.caloBurn
                )
            )

            // Lưu amountFood
            val lastEpoch = toEpochMillis(
                year = currentYear(),
                month = currentMonth(),
                day = currentDay()
            )
            // Each pair of indices shares a day: index / 2 picks 2, 1 or 0 days back and index % 2
            // adds 7 or 14 hours, so index 0 lands 2 days 7 hours and index 5 lands 14 hours
            // before lastEpoch.
            upsertListAmountFoodUC(
                amountFoods = amountFoods.mapIndexed { index, amount ->
                    amount.copy(
                        foondDateTime = lastEpoch - (((2 - (index / 2)) * 24 * 60 * 60 * 1000) + (((index % 2) + 1) * 7 * 60 * 60 * 1000)),
                        amount = amount.amount
                    )
                }
            )

            // Lưu CaloDaily
            var totalProtein = 0
            var totalFat = 0
            var totalCarb = 0
            // Each macro is scaled per 100 of serving and multiplied by amount; carb 30, serving
            // 100, amount 2 adds 30*100/100*2 = 60.
            amountFoods.forEach {
                totalCarb += it.food.carb * 100 / it.food.serving * it.amount
                totalFat += it.food.fat * 100 / it.food.serving * it.amount
                totalProtein += it.food.protein * 100 / it.food.serving * it.amount
            }
            // Here caloIn is (amount*100/serving)*calo with no 360 factor; amount 1, serving 100,
            // calo 200 gives 200.
            val caloDaily = CaloDaily(
                dateTime = lastEpoch,
                caloNeed = userInfo.calorie,
                caloIn = amountFoods.sumOf {
                    (it.amount * 100 / it.food.serving) * it.food.calo
                }.roundOff(100),
                caloOut = userInfo.caloOut,
                caloBurn = userInfo.caloBurn,
                protein = totalProtein,
                fat = totalFat,
                carb = totalCarb
            )
            upsertCaloriesDailyUC(caloDaily)
        }
    }

    // User không chọn suggest food
    private suspend fun saveDataUser(
        age: Int,
        tall: Double,
        weight: Double,
        userType: AppUserProperty.UserType
    ) {
        withContext(Dispatchers.IO) {
            // Only gender, age, tall and weight are passed, so every other UserInfo field keeps
            // its constructor default.
            val userInfo = UserInfo(
                gender = userType,
                age = age,
                tall = tall,
                weight = weight
            )
            upsertUserInfoUC(userInfo)
        }
    }

}
