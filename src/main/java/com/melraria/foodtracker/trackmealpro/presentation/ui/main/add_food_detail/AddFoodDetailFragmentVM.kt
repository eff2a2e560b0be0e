/*
 * Holds one food and an amount for the food-detail screen. A FoodAddEvent starts collecting the
 * food for an id into _food, and every public flow is derived from _food, _unitBuy or
 * _numberString. When a unit with both value and grams is set, each nutrient flow scales the
 * food's stored figure by value / grams; otherwise it passes the raw figure through. Saving and
 * favourite toggling both go through upsertFoodUC. Every derived flow uses stateIn with
 * WhileSubscribed(5000L), so its upstream stops five seconds after the last collector leaves.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import event.AddFoodDetailEvent
import event.FavouriteEvent
import event.FoodAddEvent
import event.NumberEvent
import event.UpsertFoodEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.AllRepository
import usecase.FlowFoodWithIDUC
import usecase.UpsertFoodUseCase as UpsertFoodUC

@HiltViewModel
open class AddFoodDetailFragmentVM @Inject constructor(
    private val application: Application,
    allRepository: AllRepository,
    private val flowFoodWithIDUC: FlowFoodWithIDUC,
    private val upsertFoodUC: UpsertFoodUC
) : BaseViewModel(application) {
    val lanmeTixSelected = allRepository.lanmeTixSelected
    private val _food = MutableStateFlow<FoodEntity?>(null)
    private val _unitBuy = MutableStateFlow<UnitBuy?>(null)
    /**
     * Each branch runs in viewModelScope, so its work is cancelled when the view model is cleared.
     */
    fun onEvent(event: AddFoodDetailEvent) {
        when (event) {
            is FoodAddEvent -> {
                viewModelScope.launch {
                    // Keeps _food in step with every emission for this id for as long as the
                    // coroutine lives.
                    flowFoodWithIDUC(event.id).collect {
                        _food.value = it
                    }
                }
            }
            is UpsertFoodEvent -> {
                viewModelScope.launch {
                    upsertFoodUC(event.food)
                }
            }
            is NumberEvent -> {
                viewModelScope.launch {
                    // Stores the parsed amount together with the text it came from.
                    _numberString.value = event.numberString
                }
            }
            is FavouriteEvent -> {
                viewModelScope.launch {
                    _food.value?.let {
                        // Using != true treats an unset flag like false: null or false becomes
                        // true, and true becomes false. Nothing is saved if no food has loaded
                        // yet.
                        upsertFoodUC(it.copy(isFavourite = it.isFavourite != true))
                    }
                }
            }
        }
    }
    val unitBuy =
        _unitBuy.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    val isFavourite =
        _food.mapLatest {
            // A missing food or flag reads as false, but collectors see null until the first
            // mapping runs.
            it?.isFavourite ?: false
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val nameFood =
        _food.mapLatest {
            // Prefers nameVi and falls back to name; null when no food is loaded.
            it?.nameVi ?: it?.name
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Example: with a unit of value 150 and grams 100, rate is 1.5, and a food with calo 200 gives
     * 300. With a unit set but no food, the result is 0.0. Without a usable unit, the result is
     * the food's calo or null.
     */
    val caloriesFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.calo
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.calo ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    /**
     * Uses the same value / grams scaling as caloriesFood, applied to carb.
     */
    val carbFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.carb
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.carb ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    val proteinFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.protein
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.protein ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Fat follows the same rule; each nutrient flow combines _food and _unitBuy on its own.
     */
    val fatFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.fat
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.fat ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val cholesterolFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.cholesterol
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.cholesterol ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val sodiumFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.sodium
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.sodium ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val fiberFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.fiber
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.fiber ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Uses the same scaling for vitaminA; a missing vitaminA counts as 0.0 only when a unit is
     * set.
     */
    val vitaminAFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.vitaminA
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.vitaminA ?: 0.0)

        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val vitaminCFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.vitaminC
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.vitaminC ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val vitaminEFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.vitaminE
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.vitaminE ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val calciumFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.calcium
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.calcium ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val ironFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.iron
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.iron ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val potassiumFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.potassium
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.potassium ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * This is the last nutrient flow; it scales zinc the same way.
     */
    val zincFood = _food.combine(_unitBuy) { food, temp ->
        if (temp?.value == null || temp.grams == null) {
            food?.zinc
        } else {
            val rate = temp.value!! / temp.grams!!
            rate * (food?.zinc ?: 0.0)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Starts at an amount of 1 with text "1".
     */
    private val _numberString: MutableStateFlow<Pair<Float, String>?> =
        MutableStateFlow(Pair(1f, "1"))
    val numberString: StateFlow<Pair<Float, String>?> =
        _numberString.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Pair(1f, "1"))

    /**
     * Both branches return the float part, so empty text still yields the amount stored with it.
     * Because _food starts with a value, combine emits as soon as both sources have one.
     */
    val number = combine(_numberString, _food) { numberString, food ->
        if (numberString?.second == "") {
            numberString.first
        } else numberString?.first
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val unitsFoodTemp =
        _food.mapLatest {
            it?.units
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

}
