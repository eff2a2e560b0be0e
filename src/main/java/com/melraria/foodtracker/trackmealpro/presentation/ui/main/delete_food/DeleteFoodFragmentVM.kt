/*
 * Holds the selection state for deleting foods and turns screen events into coroutines. Two
 * mutable lists, _listFoodSelected and _listFoodDeleted, both start empty and feed two derived
 * StateFlows. listFoodDeleted combines them directly, while listFoodDelete also runs the
 * combination through FoodFlowTransform, which receives this ViewModel. onEvent is the single
 * entry point from the screen: each event except dismiss launches a separate action object on
 * viewModelScope. The injected repository and use cases are held as fields of this instance.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import combine.CombineFlows
import coroutines.CoroutineLauncher
import dagger.hilt.android.lifecycle.HiltViewModel
import deletefood.DeleteFoodClickAction
import deletefood.DeleteFoodClickEvent
import deletefood.DeleteFoodConfirmEvent
import deletefood.DeleteFoodDismissEvent
import deletefood.DeleteFoodEvent
import deletefood.DeleteFoodItemEvent
import deletefood.DeleteFoodSideEffect
import flow.FlowOperators
import flow.SharingStrategies
import kotlinx.coroutines.flow.Flow as StateFlowSource
import foodactions.DeleteFoodConfirmAction
import foodactions.FoodFlowTransform
import javax.inject.Inject
import repository.AllRepository
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase

@HiltViewModel
open class DeleteFoodFragmentVM @Inject constructor(
    application: Application,
    val allRepository: AllRepository,
    private val upsertListAmountFoodUC: UpsertListAmountFoodUseCase,
    private val upsertCaloriesDailyUC: UpsertCaloriesDailyUseCase,
) : BaseViewModel(application) {

    /**
     * Each derived flow below combines both of these lists, so writing either one updates
     * listFoodDelete and listFoodDeleted together.
     */
    val _listFoodSelected = FlowOperators.mutableStateFlow(emptyList<Any?>())
    val _listFoodDeleted = FlowOperators.mutableStateFlow(emptyList<Any?>())

    /**
     * Starts as null through stateIn, so collectors must handle null until the first combined
     * value arrives.
     */
    val listFoodDelete = FlowOperators.stateIn(
        FlowOperators.transformFlow(
            CombineFlows(arrayOf<StateFlowSource<*>>(_listFoodSelected, _listFoodDeleted), 3),
            FoodFlowTransform(5, this, null),
        ),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 0L),
        null,
    )

    val listFoodDeleted = FlowOperators.stateIn(
        CombineFlows(arrayOf<StateFlowSource<*>>(_listFoodSelected, _listFoodDeleted), 4),
        viewModelScope,
        SharingStrategies.whileSubscribed(2, 0L),
        null,
    )

    /**
     * DeleteFoodDismissEvent does nothing. Only DeleteFoodItemEvent hands the event itself to its
     * action; the click and confirm actions receive just this ViewModel.
     */
    fun onEvent(event: DeleteFoodEvent) {
        when (event) {
            is DeleteFoodClickEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, DeleteFoodClickAction(this, null), 3)
            }

            is DeleteFoodConfirmEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, DeleteFoodConfirmAction(14, this, null), 3)
            }

            is DeleteFoodDismissEvent -> {}
            is DeleteFoodItemEvent -> {
                CoroutineLauncher.launch(viewModelScope, null, null, DeleteFoodSideEffect(this, event, null, 0), 3)
            }
        }
    }

}
