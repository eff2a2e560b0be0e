/*
 * Holds the water amount typed or dragged in the dialog as raw text, and stores it through
 * InsertWaterUC when Add arrives.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import events.WaterEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.AllRepository
import usecase.InsertWaterUC

@HiltViewModel
class AddWaterDialogVM @Inject constructor(
    application: Application,
    private val allRepository: AllRepository,
    private val insertWaterUC: InsertWaterUC
) : BaseViewModel(application) {

    private val _waterDrinkString = MutableStateFlow("")
    val waterDrinkString = _waterDrinkString.asStateFlow()

    /**
     * Pairs the current text with the repository's water flow. It stays null until both have
     * emitted and a collector exists, and it stops the upstream 5 s after the last collector
     * leaves.
     */
    val waterDrink =
        combine(_waterDrinkString, allRepository.waterDrinkFlow) { waterDrinkString, waterDrinkFlow
            ->
            Pair(
                waterDrinkString,
                waterDrinkFlow
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(
                5000
            ),
            null
        )

    fun onEvent(event: WaterEvent) {
        when (event) {
            is WaterEvent.WaterDrink
            ->
                viewModelScope.launch {
                    _waterDrinkString.emit(event.value)
                }
            is WaterEvent.Add
            ->
                viewModelScope.launch {
                    // Passes the stored text exactly as it stands. No parsing or range check
                    // happens here.
                    insertWaterUC.execute(_waterDrinkString.value)
                }
        }
    }
}
