/*
 * Exposes repository flows to the main screen and derives the ongoing-notification state. state
 * combines the permission flag with three selected-day repository flows, maps them through
 * OngoingNotificationStateFunction on the Default dispatcher, and shares the result eagerly from
 * viewModelScope. onEvent either raises the permission flag or adds a food, each in its own
 * coroutine.
 */
package app.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.MealFoodItemBuilder
import repository.AllRepository
import app.calories2.LocalRecipeFoodRepository
import usecase.HasAnyAmountFoodUseCase as MultiAdapter
import app.notification2.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class MainViewModel(
    application: Application,
    val allRepository: AllRepository,
    val hasAnyAmountFoodUC: MultiAdapter,
    recipeFoodRepository: LocalRecipeFoodRepository
) : MealFoodItemBuilder(application, recipeFoodRepository) {

    val foodStore = allRepository.sortedFoodsFlow

    /** Today's profile; MainActivity logs each value. */
    @JvmField
    val userInfoFlow = allRepository.userToday

    /**
     * Seeded from the permission at construction; only onEvent sets it afterwards. StateFlow drops
     * an emit equal to the current value, so a repeated true sets off no new combination.
     */
    val _isGranted = MutableStateFlow(NotificationHelper.hasNotificationPermission(application))
    /**
     * combine waits until all four sources have emitted once, so state holds null until then.
     */
    val state = combine(
        _isGranted,
        allRepository.caloriesUsedSelected,
        allRepository.caloriesBudgetSelected,
        allRepository.mealDailySelected
    ) { isGranted, recentFoods, breakfastTotals, foodsByCreator ->
        OngoingNotificationStateFunction()(isGranted, recentFoods, breakfastTotals, foodsByCreator)
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, null)


    fun onEvent(event: MainEvent) {
        when (event) {
            MainEvent.NotificationPermissionGranted -> {
                viewModelScope.launch {
                    _isGranted.emit(true)
                }
            }

            is MainEvent.AddFood -> {
                // The food is stamped with the time carried by the event; the caller chooses that
                // time.
                viewModelScope.launch {
                    allRepository.addFood(event.timeInMillis)
                }
            }

        }
    }
}
