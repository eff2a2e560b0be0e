package app.ui.editfood

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.AppResources
import app.notification2.UnitConverter
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.AllRepository
import kotlin.math.roundToInt

/**
 * The meal editor: the foods logged to the selected meal of the selected day, one row each, whose
 * amounts + and − step by one portion of the row's unit. Saving writes the changed amounts back
 * as the meal's AmountFood rows, so the meal's and the day's totals follow them.
 */
class EditFoodViewModel(
    application: Application,
    val allRepository: AllRepository,
) : AppResources(application) {

    /** The meal being edited, as it was loaded; save writes its rows under its date and meal. */
    private var meal: CaloriesEachMealWithFood? = null

    /** The editor's rows, in the meal's order. */
    val foodsFlow = MutableStateFlow<List<SelectedFood>>(emptyList())

    /** True for a second after a save. */
    @JvmField
    val flagFlow = MutableStateFlow(false)

    /** The meal's calorie budget. */
    val titleFlow: StateFlow<Int?> = allRepository.selectedDayFoodsFlow
        .map { it?.caloriesBudget }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The calories of the rows as edited. */
    val loadingFlow: StateFlow<Float?> = foodsFlow
        .map { rows -> rows.sumOf { it.caloriesBuy.toDouble() }.toFloat() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Calories over the budget (0 or less while within it). */
    val errorFlow: StateFlow<Int?> = combine(loadingFlow, titleFlow) { used, budget ->
        if (used == null || budget == null) null else used.roundToInt() - budget
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether the edited meal stays within its budget. */
    val savedFlow: StateFlow<Boolean> = errorFlow
        .map { over -> over == null || over <= 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        viewModelScope.launch {
            val selected = allRepository.selectedDayFoodsFlow.first { it != null }!!
            meal = selected
            foodsFlow.value = selected.listTotalAmountFood.map { row(it.food, it.amountFood.unitBuy) }
        }
    }

    fun dispatch(action: ChunkLoaderCallback) {
        when (action) {
            is PlusFoodAction -> step(action.foodSelected, 1)
            is MinusFoodAction -> step(action.foodSelected, -1)
            is AddFoodAction -> viewModelScope.launch { BuildMealFoodsCoroutine(this@EditFoodViewModel, action).run() }
            is MealFoodRepositories -> viewModelScope.launch { save() }
            is AppComponent -> viewModelScope.launch(block = ResetFlagCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * One portion of [food] in [unit]: 100 g for grams (calories are given per 100 g), one serving
     * for recipes (their stored unit holds the servings logged), else the food's own size for that
     * unit, or 1 where the food lists none.
     */
    private fun portion(food: Food, unit: String): Float = when {
        unit == "g" -> 100f
        food.createType == CreateFoodType.Recipe -> 1f
        else -> food.units.firstOrNull { it.second == unit }?.first ?: 1f
    }

    /** Calories of [amount] of [food]: recipes per serving, other foods per 100 units. */
    private fun calories(food: Food, amount: Float): Float {
        val value = food.calories ?: 0f
        return if (food.createType == CreateFoodType.Recipe) value * amount else value * amount / 100f
    }

    /** The row of [food] logged as [unitBuy] (amount, unit). */
    private fun row(food: Food, unitBuy: Pair<Float, String>): SelectedFood {
        val numberBuy = unitBuy.first / portion(food, unitBuy.second)
        val kcals = calories(food, unitBuy.first)
        return SelectedFood(
            MealWithAmounts(
                MealFood(0L, food.name, 0),
                listOf(TotalAmountMealFood(AmountMealFood(0L, unitBuy, numberBuy, food.id), food)),
            ),
            MealFoodSource(numberBuy),
            kcals,
            true,
            null,
            if (unitBuy.second == "g") context.getString(R.string.text_measurement, UnitConverter.formatFloat(unitBuy.first))
            else "${UnitConverter.formatFloat(numberBuy)} ${unitBuy.second}",
            context.getString(R.string.text_kcal, UnitConverter.formatFloat(kcals)),
        )
    }

    /** One portion more or less of [selected]; a row never goes below one portion. */
    private fun step(selected: SelectedFood, direction: Int) {
        val amount = selected.mealWithAmounts.amounts.firstOrNull() ?: return
        val unitBuy = amount.amountMealFood.unitBuy
        val portion = portion(amount.food, unitBuy.second)
        val newAmount = unitBuy.first + direction * portion
        if (newAmount < portion) return
        foodsFlow.value = foodsFlow.value.map {
            if (it == selected) row(amount.food, newAmount to unitBuy.second) else it
        }
    }

    /**
     * Writes each row's amount as the meal's AmountFood row of that food, sets the saved flag and
     * clears it a second later.
     */
    suspend fun save() {
        val meal = meal ?: return
        val rows = foodsFlow.value.mapNotNull { it.mealWithAmounts.amounts.firstOrNull() }.map {
            AmountFood(it.amountMealFood.unitBuy, meal.date, meal.meal, it.food.id)
        }
        allRepository.caloriesDailyRepository.localCaloriesDailyDataSource.amountFoodDao.addAmountFoods(rows)
        flagFlow.value = true
        viewModelScope.launch { IoLaunchCoroutineA(this@EditFoodViewModel).run() }
    }
}
