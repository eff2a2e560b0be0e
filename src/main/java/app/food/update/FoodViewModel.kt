package app.food.update

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.MealFoodItemBuilder
import app.calories2.LocalRecipeFoodRepository
import usecase.UpsertFoodUseCase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the Food being edited. Field edits replace it with a modified copy and do nothing until a
 * SetFoodEvent supplies one.
 */
@HiltViewModel
open class FoodViewModel @Inject constructor(
    application: Application,
    private val upsertFoodUC: UpsertFoodUseCase,
    recipeFoodRepository: LocalRecipeFoodRepository
) : MealFoodItemBuilder(application, recipeFoodRepository) {
    private val _state = MutableStateFlow(CalorieItem)
    val state = _state.asStateFlow()

    private val _food = MutableStateFlow<Food?>(null)
    /**
     * Exposes only whether a Food is set. Eagerly starts collecting at once, so the value stays
     * current even with no collectors. It reads false until the first Food arrives.
     */
    val food = _food.map { it != null }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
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
                viewModelScope.launch {
                    // Replaces the whole Food, so any earlier field edits are discarded.
                    _food.update {
                        event.food
                    }

                }
            }
            is UpdateNameEvent -> {
                viewModelScope.launch {
                    // update retries if another edit lands at the same moment, so concurrent edits
                    // are not lost. copy keeps every other field. A null Food stays null, so the
                    // edit is dropped.
                    _food.update {food  ->
                        food?.copy(name = event.name)
                    }
                }
            }
            is UpdateServingSize -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(servingSize = event.value.toInt())
                    }
                }
            }
            is UpdateCalories -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(calories = event.value)
                    }
                }
            }
            is UpdateCarb -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(carb = event.value)
                    }
                }
            }
            is UpdateFat -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(fat = event.value)
                    }
                }
            }
            is UpdateProtein -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(protein = event.value.toFloat())
                    }
                }
            }
            is UpdateCalcium -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(calcium = event.value.toFloat())
                    }
                }
            }
            is UpdateCholesterol -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(cholesterol = event.value)
                    }
                }
            }
            is UpdateFiber -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(fiber = event.value)
                    }
                }
            }
            is UpdateIron -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(iron = event.value)
                    }
                }

            }
            is UpdatePotassium -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(potassium = event.value)
                    }
                }
            }
            is UpdateSodium -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(sodium = event.value)
                    }
                }
            }
            is UpdateVitaminA -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(vitaminA = event.value)
                    }
                }
            }
            is UpdateVitaminC -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(vitaminC = event.value)
                    }
                }
            }
            is UpdateVitaminE -> {
                viewModelScope.launch {
                    _food.update {food  ->
                        food?.copy(vitaminE = event.value)
                    }
                }
            }
            // Each event runs in its own viewModelScope coroutine, which is cancelled when the
            // ViewModel is cleared.
            SaveEvent -> {
                viewModelScope.launch {
                    // Needs a prior SetFoodEvent. With no Food set, the !! throws inside this
                    // coroutine. Saves whatever the Food holds when the coroutine runs.
                    upsertFoodUC(_food.value!!)
                }
            }
        }
    }
}
