/*
 * Builds the home screen's state for the selected date from AllRepository. Some repository flows
 * pass through unchanged; the rest are mapped or combined and turned into StateFlows on
 * viewModelScope. Most of these use whileSubscribed and a null start value, while calendarStarted,
 * waterUsedSelected and listMealDailySelected are shared eagerly. The init block launches a
 * HomeFlowAction on construction. onEvent sends each HomeEvent subtype to its own action object,
 * which gets this ViewModel and, for meal, water and weight events, the event too.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import combine.CombineFlows
import coroutines.CoroutineLauncher
import coroutines.DispatcherHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import flow.CombinedFlow
import flow.FlowOperators
import flow.SharingStrategies
import flow.StateFlowSource
import homeactions.HomeEventAction
import homeevents.HomeEvent
import homeevents.HomeFlowAction
import homeevents.HomeFlowTransform
import homeevents.MealDailyMapper
import homeevents.MealEvent
import homeevents.MinusWeightEvent
import homeevents.PlusWeightEvent
import homeevents.WaterEvent
import homeevents.WeightAction
import homeevents.WeightEvent
import java.util.Calendar
import javax.inject.Inject
import mappers.FlowMapTransform
import repository.AllRepository
import usecase.DeleteWaterUseCase
import wateractions.WaterAction
import weightusecase.MinusWeightUseCase
import weightusecase.PlusWeightUseCase

@HiltViewModel
open class HomeFragmentVM @Inject constructor(
    application: Application,
    val allRepository: AllRepository,
    val deleteWaterUC: DeleteWaterUseCase,
    val plusWeightUC: PlusWeightUseCase,
    val minusWeightUC: MinusWeightUseCase,
) : BaseViewModel(application) {

    /**
     * Passed straight through from the repository, with no mapping or sharing added here.
     */
    val pcf = allRepository.pcf

    val dateSelected = allRepository.dateSelected

    val userSelected = allRepository.userSelected

    /**
     * Starts as null and is shared with whileSubscribed(2, 5000L), the same policy most flows
     * below use.
     */
    val weightCurrentSelected = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            userSelected,
            FlowMapTransform(2, null, 19)
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    /**
     * HomeFlowAction with index 1 maps the weight goal; the same class with index 0 is launched
     * from init.
     */
    val weightGoalSelectedString = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.weightGoalSelected,
            HomeFlowAction(this, null, 1),
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    /**
     * Shared eagerly with Calendar.getInstance() as its start value, so unlike most flows here it
     * is never null. Until the repository emits, it holds the time at construction.
     */
    val calendarStarted = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.calendarStart,
            FlowMapTransform(2, null, 13)
        ),
        viewModelScope,
        SharingStrategies.eagerly,
        Calendar.getInstance(),
    )

    /**
     * Starts as an empty HashMap rather than null, so readers can look up entries before the first
     * emission.
     */
    val allCalendarProgress = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.calendarProgress,
            HomeFlowTransform(2, null),
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        hashMapOf(),
    )

    val waterBudgetSelected = allRepository.waterBudgetSelected

    /**
     * This flow and waterUsedSelected both map waterSelected and differ only in the
     * FlowMapTransform index: 16 versus 18.
     */
    val listWaterChooseSelected = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.waterSelected,
            FlowMapTransform(2, null, 16)
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    /**
     * Shared eagerly, unlike listWaterChooseSelected, so it collects waterSelected from
     * construction even with no subscriber.
     */
    val waterUsedSelected = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.waterSelected,
            FlowMapTransform(2, null, 18)
        ),
        viewModelScope,
        SharingStrategies.eagerly,
        null,
    )

    /**
     * Combines the water budget with the amount used. flowOn moves the upstream combining work
     * onto the default dispatcher, off the main thread.
     */
    val waterProgressSelected = FlowOperators.stateIn(
        FlowOperators.flowOn(
            CombineFlows(
                arrayOf<StateFlowSource<*>>(waterBudgetSelected, waterUsedSelected),
                10
            ),
            DispatcherHolder.defaultDispatcher,
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    val caloriesBudgetSelected = allRepository.caloriesBudgetSelected

    val caloriesUsedSelected = allRepository.caloriesUsedSelected

    /**
     * Same shape as waterProgressSelected, but for calories, with combine index 11.
     */
    val caloriesProgressSelected = FlowOperators.stateIn(
        FlowOperators.flowOn(
            CombineFlows(
                arrayOf<StateFlowSource<*>>(caloriesBudgetSelected, caloriesUsedSelected),
                11
            ),
            DispatcherHolder.defaultDispatcher
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    /**
     * The three macro strings follow one pattern: each maps a repository flow with
     * FlowMapTransform, index 14 for carbs, 17 for protein and 15 for fat.
     */
    val carbUsedSelectedString = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.carbUsedSelected,
            FlowMapTransform(2, null, 14)
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    val proteinUsedSelectedString = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.proteinUsedSelected,
            FlowMapTransform(2, null, 17)
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    val fatUsedSelectedString = FlowOperators.stateIn(
        FlowOperators.mapFlow(
            allRepository.fatUsedSelected,
            FlowMapTransform(2, null, 15)
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 5000L),
        null,
    )

    /**
     * Starts as null. It is an input of listMealDailySelected, so writing a value here recomputes
     * that list.
     */
    val mealDailyViewMore = FlowOperators.mutableStateFlow(null as Int?)

    /**
     * CombinedFlow joins the view-more value with the repository's daily meals through
     * MealDailyMapper. It runs on the default dispatcher and is shared eagerly.
     */
    val listMealDailySelected = FlowOperators.stateIn(
        FlowOperators.flowOn(
            CombinedFlow(
                mealDailyViewMore,
                allRepository.mealDailySelected,
                MealDailyMapper(3, null)
            ),
            DispatcherHolder.defaultDispatcher
        ),
        viewModelScope,
        SharingStrategies.eagerly,
        null,
    )

    /**
     * Runs once per ViewModel instance, at construction.
     */
    init {
        CoroutineLauncher.launch(
            viewModelScope, null, null,
            HomeFlowAction(this, null, 0),
            3
        )
    }

    /**
     * WeightEvent is handled by WaterAction with index 14, not by WeightAction. MinusWeightEvent
     * and PlusWeightEvent share WeightAction, with 1 for minus and 0 for plus, and their event is
     * not passed on.
     */
    fun onEvent(event: HomeEvent) {
        when (event) {

            is MealEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, HomeEventAction(this, event, null, 15), 3)
            }

            is WaterEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, HomeEventAction(this, event, null, 16), 3)
            }

            is WeightEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, WaterAction(this, event, null, 14), 3)
            }

            is MinusWeightEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, WeightAction(this, null, 1), 3)
            }

            is PlusWeightEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, WeightAction(this, null, 0), 3)
            }

        }
    }

}
