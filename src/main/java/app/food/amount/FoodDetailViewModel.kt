package app.food.amount

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.AppResources
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import app.viewdrag.FoodRepository
import repository.AllRepository as FoodSearchViewModel
import app.adapters.TypedHolder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class FoodDetailViewModel(
    application: Application,
    allRepository: FoodSearchViewModel,
    private val flowFoodWithIDUC: FoodRepository,
    private val upsertFoodUC: TypedHolder
) : AppResources(application) {

    private val _food = MutableStateFlow<Food?>(null)
    private val _amount = MutableStateFlow<Pair<Float, String>?>(null)

    /**
     * WhileSubscribed(5000L) keeps each upstream running for 5 s after the last collector leaves,
     * so a quick resubscribe such as a configuration change reuses the value instead of
     * restarting. null is the value before the first emission.
     */
    val amount = _amount.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)


    val caloriesPer100gram = _food.flatMapLatest {
        flowOf(it?.calories)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val proteinPer100g = _food.flatMapLatest {
        flowOf(it?.protein)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * combine waits for both flows to emit. Both are StateFlows starting at null, so this emits
     * null at once until a food is set. Only the food is read here.
     */
    val fatPer100gram = _food.combine(_amount) { food, amt ->
        food?.fat
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val carbsPer100gram = _food.combine(_amount) { food, amt ->
        food?.carbohydrate
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val sodiumPer100gram = _food.combine(_amount) { food, amt ->
        food?.sodium
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    val cholesterolPer100gram = _food.combine(_amount) { food, amt ->
        food?.cholesterol
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val fiberPer100gram = _food.combine(_amount) { food, amt ->
        food?.fiber
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val sugarPer100gram = _food.combine(_amount) { food, amt ->
        food?.sugar
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val vitaminAPer100gram = _food.combine(_amount) { food, amt ->
        food?.vitaminA
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val vitaminCPer100gram = _food.combine(_amount) { food, amt ->
        food?.vitaminC
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val calciumPer100gram = _food.combine(_amount) { food, amt ->
        food?.calcium
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val servingSize = _food.combine(_amount) { food, amt ->
        amt?.first
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    val servingQuantity = _food.combine(_amount) { food, amt ->
        amt?.first
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val servingUnit = _food.combine(_amount) { food, amt ->
        amt?.second
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val mealType = _food.combine(_amount) { food, amt ->
        amt?.second
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val date = _food.combine(_amount) { food, amt ->
        amt?.first
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Amount entered on the screen as (quantity, label), starting at 1 with label "1".
     * changeNumber and changeUnit each replace one half and keep the other.
     */
    private val _amountState = MutableStateFlow(Pair(1.0f, "1"))
    val amountState = _amountState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        Pair(
            1.0f, "1"
        )
    )

    /**
     * Total is quantity / 100 × calories per 100, e.g. 150 and 52 kcal give 78. With no food it is
     * 0, and with the initial quantity 1 it is a hundredth of the calories.
     */
    val totalCalories = _amountState.combine(_food) { amt, food ->
        val amount = amt.first
        val caloriesPer100g = food?.calories ?: 0.0f
        val total = (amount / 100) * caloriesPer100g
        total
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)


    val foodName = _food.flatMapLatest {
        flowOf(it?.nameQuery)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    init {
        allRepository.javaClass
    }

    /**
     * Each event runs in its own viewModelScope coroutine, so handlers are cancelled with the
     * ViewModel and onEvent returns without waiting for them.
     */
    fun onEvent(event: FoodDetailEvent) {
        when (event) {
            is SetFoodSelectedEvent -> viewModelScope.launch { setFoodEvent(event) }
            is ConfirmEvent -> viewModelScope.launch { confirm() }
            is ChangeNumberEvent -> viewModelScope.launch { changeNumber(event) }
            is ChangeUnitEvent -> viewModelScope.launch { changeUnit(event) }
        }
    }

    suspend fun setFoodEvent(event: SetFoodSelectedEvent){
    }

    private suspend fun confirm() {
    }

    /**
     * The number text is parsed with toFloat, which throws for text that is not a number. The unit
     * is kept.
     */
    private suspend fun changeNumber(event: ChangeNumberEvent) {
        val old = _amountState.value

        _amountState.value = old.copy(
            first = event.number.toFloat()
        )
    }

    private suspend fun changeUnit(event: ChangeUnitEvent) {

        val old = _amountState.value

        _amountState.value = old.copy(
            second = event.unit
        )
    }
}
