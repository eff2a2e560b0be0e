package app.food.amount

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.AppResources
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import usecase.FlowFoodWithIDUC as FoodRepository
import repository.AllRepository
import usecase.UpsertFoodUseCase as TypedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.food.amount.ChangeNumber as ChangeNumberEvent
import app.food.amount.ChangeUnit as ChangeUnitEvent
import app.food.amount.SetFoodSelected as SetFoodSelectedEvent

@OptIn(ExperimentalCoroutinesApi::class)
class FoodDetailViewModel(
    application: Application,
    allRepository: AllRepository,
    val flowFoodWithIdUseCase: FoodRepository,
    private val upsertFoodUC: TypedHolder
) : AppResources(application) {

    /**
     * The meal entry the screen was opened with and its food, as last stored. observeFood keeps
     * the food current, so a favourite toggle flows back here.
     */
    val _foodRecord = MutableStateFlow<Pair<MealWithAmounts, Food>?>(null)
    private val _food = _foodRecord.map { it?.second }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The unit chosen, as (grams in one unit, unit name); null until a food is set.
     */
    @JvmField
    val selectedAmount = MutableStateFlow<Pair<*, *>?>(null)

    /**
     * Amount entered on the screen as (quantity, label), starting at 1 with label "1".
     * changeNumber replaces both halves: the number and the text it was typed as.
     */
    private val _amountState = MutableStateFlow(Pair(1.0f, "1"))
    val selectedAmountPair: MutableStateFlow<Pair<Float, String>> get() = _amountState

    /**
     * The amount as (grams, unit name): the quantity times the grams of one unit. null until a
     * unit is chosen.
     */
    private val _amount = _amountState.combine(selectedAmount) { amt, unit ->
        unit?.let { ((it.first as Number).toFloat() * amt.first) to it.second as String }
    }

    /**
     * WhileSubscribed(5000L) keeps each upstream running for 5 s after the last collector leaves,
     * so a quick resubscribe such as a configuration change reuses the value instead of
     * restarting. null is the value before the first emission.
     */
    val amount = _amount.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * A nutrient for the amount chosen: [amountOf] scales its value per 100 g to the grams, and
     * gives null while the food or the amount is not known.
     */
    private fun nutrient(amountOf: (Array<Any?>) -> Any?) = _food.combine(amount) { food, amt ->
        amountOf(arrayOf(food, amt)) as Float?
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val isFavourite = _food.flatMapLatest {
        flowOf(it?.isFavourite)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val nameFood = _food.flatMapLatest {
        flowOf(it?.name)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val caloriesFood = nutrient { CaloriesAmount(it, null).invokeSuspend(Unit) }
    val carbFood = nutrient { CarbohydrateAmount(it, null).invokeSuspend(Unit) }
    val proteinFood = nutrient { ProteinAmount(it, null).invokeSuspend(Unit) }
    val fatFood = nutrient { FatAmount(it, null).invokeSuspend(Unit) }
    val cholesterolFood = nutrient { CholesterolAmount(it, null).invokeSuspend(Unit) }
    val sodiumFood = nutrient { SodiumAmount(it, null).invokeSuspend(Unit) }
    val fiberFood = nutrient { FiberAmount(it, null).invokeSuspend(Unit) }
    val vitaminAFood = nutrient { VitaminAAmount(it, null).invokeSuspend(Unit) }
    val vitaminCFood = nutrient { VitaminCAmount(it, null).invokeSuspend(Unit) }
    val vitaminEFood = nutrient { VitaminEAmount(it, null).invokeSuspend(Unit) }
    val calciumFood = nutrient { CalciumAmount(it, null).invokeSuspend(Unit) }
    val potassiumFood = nutrient { PotassiumAmount(it, null).invokeSuspend(Unit) }
    val zincFood = nutrient { ZincAmount(it, null).invokeSuspend(Unit) }
    val ironFood = nutrient {
        val food = it[0] as Food?
        val amt = it[1] as Pair<*, *>?
        if (food == null || amt == null) null else (amt.first as Number).toFloat() / 100 * (food.ironFe ?: 0f)
    }

    val amountState = _amountState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        Pair(
            1.0f, "1"
        )
    )

    /**
     * The number of units chosen (the quantity), as a meal entry's numberBuy. null before the
     * first emission.
     */
    val totalCalories = _amountState.combine(_food) { amt, food ->
        amt.first
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * The units the food can be counted in; with one or none there is nothing to choose.
     */
    val unitsFood = _food.map { it?.units }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    init {
        allRepository.javaClass
    }

    /**
     * Each event runs in its own viewModelScope coroutine, so handlers are cancelled with the
     * ViewModel and onEvent returns without waiting for them.
     */
    @Suppress("UNCHECKED_CAST")
    fun onEvent(event: FoodDetailEvent) {
        when (event) {
            is SetFoodSelectedEvent -> viewModelScope.launch { setFoodEvent(event) }
            is ConfirmEvent -> viewModelScope.launch { confirm() }
            is ChangeNumberEvent -> viewModelScope.launch { changeNumber(event) }
            is ChangeUnitEvent -> viewModelScope.launch(block = FoodStateUpdater(this, event, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Shows the food of the picked row: its first amount gives the unit and the quantity, and the
     * stored food is then watched for changes.
     */
    suspend fun setFoodEvent(event: SetFoodSelectedEvent){
        val meal = event.foodSelected.mealWithAmounts
        val first = meal.amounts.firstOrNull() ?: return
        val unitBuy = first.amountMealFood.unitBuy
        selectedAmount.value = first.food.units.find { it.second == unitBuy.second }
            ?: ((unitBuy.first / first.amountMealFood.numberBuy) to unitBuy.second)
        updatePortionLabel(this, meal)
        _foodRecord.value = meal to first.food
        observeFood(this, meal)
    }

    /**
     * Switches the favourite mark of the food shown and stores it.
     */
    private suspend fun confirm() {
        val food = _food.value ?: return
        upsertFoodUC(food.copy(isFavourite = !food.isFavourite))
    }

    /**
     * The number text as typed; text that is no number (such as an emptied field) counts as 0.
     */
    private suspend fun changeNumber(event: ChangeNumberEvent) {
        _amountState.value = Pair(event.number.toFloatOrNull() ?: 0f, event.number)
    }
}
