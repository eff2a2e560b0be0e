/*
 * Holds an editable Food and a scan state for one screen, and turns each FoodEvent into work on
 * viewModelScope. The Food lives in mutableFood, which starts as null. The per-field events
 * replace it with modified copies, so they only take effect once a Food is present. Most events
 * pass the view model and the event to a helper object, which is invoked inside a new coroutine;
 * protein, calcium and zinc are edited inline instead. Observers read uiState for the scan state
 * and food for whether a Food is present.
 */
package app.food.update

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.MealFoodItemBuilder
import app.calories2.LocalRecipeFoodRepository
import usecase.UpsertFoodUseCase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
open class FoodViewModel @Inject constructor(
    application: Application,
    internal val upsertFoodUC: UpsertFoodUseCase,
    recipeFoodRepository: LocalRecipeFoodRepository
) : MealFoodItemBuilder(application, recipeFoodRepository) {
    /**
     * Exposed as a plain field with no getter for Java callers; whatever is written here is what
     * uiState emits.
     */
    @JvmField
    val scanState = MutableStateFlow<ScanStateBase>(ScanStateLoaded)
    /**
     * Read-only view of scanState, so collectors cannot set the state themselves.
     */
    val uiState = scanState.asStateFlow()

    @JvmField
    val mutableFood = MutableStateFlow<Food?>(null)
    /**
     * True while a Food is set and false while it is null. The eager start keeps it collecting
     * from creation, so its value is current before anyone observes it; false is only the value
     * before the first mapping runs.
     */
    val food = mutableFood.map { it != null }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    /**
     * Each branch starts its own coroutine and returns at once, so onEvent never suspends the
     * caller.
     */
    fun onEvent(event: FoodEvent) {
        when (event) {
            is ReceiveData -> {
                viewModelScope.launch {
                    recipeFoodRepository.run{
                        Timber.tag("AAA").d("STARTINGA")
                        Timber.tag("AAA").d("STARTINGC")
                    }
                }
            }
            is SetFoodEvent -> {
                // The job object itself is the coroutine body; it is cast to a suspend
                // CoroutineScope extension so launch can run it.
                viewModelScope.launch(block = FoodUpdateJob(this, event, null) as suspend CoroutineScope.() -> Unit)
            }
            is UpdateNameEvent -> {
                viewModelScope.launch {
                    FoodNameUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateServingSize -> {
                viewModelScope.launch {
                    FoodGramUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateCalories -> {
                viewModelScope.launch {
                    FoodCaloriesUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateCarb -> {
                viewModelScope.launch {
                    FoodCarbohydrateUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateFat -> {
                viewModelScope.launch {
                    FoodFatUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateProtein -> {
                viewModelScope.launch {
                    // update reapplies the lambda until its compare-and-set succeeds, so a
                    // concurrent edit to another field is not lost. With no Food set, the copy is
                    // skipped and the value stays null. Calcium and zinc below work the same way.
                    mutableFood.update {food  ->
                        food?.copy(protein = event.protein.toFloat())
                    }
                }
            }
            is UpdateCalcium -> {
                viewModelScope.launch {
                    mutableFood.update {food  ->
                        food?.copy(calcium = event.calcium.toFloat())
                    }
                }
            }
            is UpdateZinc -> {
                viewModelScope.launch {
                    mutableFood.update {food  ->
                        food?.copy(zincZn = event.zinc.toFloat())
                    }
                }
            }
            is UpdateCholesterol -> {
                viewModelScope.launch {
                    FoodCholesterolUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateFiber -> {
                viewModelScope.launch {
                    FoodFiberUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateIron -> {
                viewModelScope.launch {
                    FoodIronUpdate(this@FoodViewModel, event)()
                }

            }
            is UpdatePotassium -> {
                viewModelScope.launch {
                    FoodPotassiumUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateSodium -> {
                viewModelScope.launch {
                    FoodSodiumUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateVitaminA -> {
                viewModelScope.launch {
                    FoodVitaminAUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateVitaminC -> {
                viewModelScope.launch {
                    FoodVitaminCUpdate(this@FoodViewModel, event)()
                }
            }
            is UpdateVitaminE -> {
                viewModelScope.launch {
                    FoodVitaminEUpdate(this@FoodViewModel, event)()
                }
            }
            SaveEvent -> {
                viewModelScope.launch {
                    // Needs a prior SetFoodEvent; with no Food set nothing is saved. Saves whatever
                    // the Food holds when the coroutine runs.
                    FoodScanSaveContinuation(this@FoodViewModel)()
                }
            }
            ToggleEditEvent -> {
                // As with SetFoodEvent, the job object is run directly as the coroutine body.
                viewModelScope.launch(block = ToggleStateJob(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
