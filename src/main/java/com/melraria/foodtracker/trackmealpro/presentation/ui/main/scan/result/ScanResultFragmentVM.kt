/*
 * Holds the editable result of a food scan. A private nullable food value feeds two derived state
 * flows. One converts the value with toSelectedFood for display, and the other enables saving once
 * a value exists. Loading starts in init. onEvent routes each UI event to a helper inside its own
 * viewModelScope coroutine and returns without waiting for it.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFoodFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import el.j0_2
import hl.f1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import recipe.RecipeFoodRepository
import scanresult.ConfirmMainScanItem
import scanresult.DeleteScanItem
import scanresult.OverviewMode
import scanresult.RefreshScanResult
import scanresult.ReplaceItem
import scanresult.SaveScanResult
import scanresult.ScanResultEvent
import scanresult.SelectMainScanItem
import scanresult.SelectScanItem
import scanresult.UpdateCalories
import scanresult.UpdateCarbs
import scanresult.UpdateDate
import scanresult.UpdateFat
import scanresult.UpdateFiber
import scanresult.UpdateFoodValue
import scanresult.UpdateLabel
import scanresult.UpdateMainScanValue
import scanresult.UpdateProtein
import scanresult.UpdateSugar
import scanresult.UpdateWeight
import usecase.UpsertFoodUseCase as UpsertFoodUC
import javax.inject.Inject

@HiltViewModel
open class ScanResultFragmentVM @Inject constructor(
    application: Application,
    private val upsertFoodUC: UpsertFoodUC,
    private val recipeFoodRepository: RecipeFoodRepository,
) : BaseFoodFragmentVM(application, recipeFoodRepository) {

    /**
     * Starts in OverviewMode, and only this class can change it, because the mutable flow is
     * private.
     */
    private val _mode = MutableStateFlow(OverviewMode)
    val mode = _mode.asStateFlow()

    /**
     * Typed as Any? and starts as null, meaning no food is present yet. The two flows below map
     * that state to no selection and a disabled save.
     */
    private val _food = MutableStateFlow<Any?>(null)

    /**
     * mapLatest cancels an unfinished toSelectedFood conversion when a newer food arrives, so only
     * the latest value is published. A null food passes through as null.
     */
    val foodSelectedV2 = _food
        .mapLatest { food -> food?.let { toSelectedFood(it) } }
        .flowOn(j0_2.a)
        .stateIn(viewModelScope, f1_2.a, null)

    /**
     * True exactly when a food is present; it reads false until the first value is mapped.
     */
    val enableSave = _food
        .map { it != null }
        .stateIn(viewModelScope, f1_2.a, false)

    /**
     * Loading begins as soon as the ViewModel is created, before any event arrives.
     */
    init {
        viewModelScope.launch { loadScanResult() }
    }

    /**
     * SelectMainScanItem and ConfirmMainScanItem call the same helper and differ only in its flag:
     * false for selecting and true for confirming.
     */
    fun onEvent(event: ScanResultEvent) {
        when (event) {
            is RefreshScanResult -> viewModelScope.launch { refreshScanResult() }
            is SelectScanItem -> viewModelScope.launch { selectScanItem(event.value) }
            is ReplaceItem -> viewModelScope.launch { handleReplaceItem(event.recipe, event.isRecipeItem) }
            is UpdateProtein -> viewModelScope.launch { updateProtein(event.value) }
            is SelectMainScanItem -> viewModelScope.launch { updateSelectedFoodBasedOnSelectedMainScanItem(false) }
            is ConfirmMainScanItem -> viewModelScope.launch { updateSelectedFoodBasedOnSelectedMainScanItem(true) }
            is UpdateWeight -> viewModelScope.launch { updateWeight(event.value) }
            is UpdateCalories -> viewModelScope.launch { updateCalories(event.value) }
            is DeleteScanItem -> viewModelScope.launch { deleteScanItem(event.value) }
            is UpdateLabel -> viewModelScope.launch { updateLabel(event.value) }
            is UpdateDate -> viewModelScope.launch { updateDate(event.value) }
            is UpdateFoodValue -> viewModelScope.launch { updateSelectedFoodBasedOnNewValue(event.value) }
            is UpdateMainScanValue -> viewModelScope.launch { updateSelectedFoodBasedOnNewValueMainScan(event.value) }
            is UpdateCarbs -> viewModelScope.launch { updateCarbs(event.value) }
            is UpdateFat -> viewModelScope.launch { updateFat(event.value) }
            is UpdateFiber -> viewModelScope.launch { updateFiber(event.value) }
            is UpdateSugar -> viewModelScope.launch { updateSugar(event.value) }
            // Matched without "is", so the branch compares the event by equality with the single
            // SaveScanResult value.
            SaveScanResult -> viewModelScope.launch { handleSaveMainScan() }
        }
    }

}
