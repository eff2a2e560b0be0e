package app.calories.ui2

import base.AppResources
import domain.AppDependencies
import kotlinx.coroutines.Dispatchers
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.adapters.TypedHolder
import repository.AllRepository as FoodSearchViewModel
import app.meal.SaveWaterCoroutine
import app.notification2.UnitConverter
import app.userinfo.usecase.WeightDecreaseAction
import app.userinfo.usecase.WeightIncreaseAction
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

/**
 * The stored weight is read as kilograms and converted to pounds only for display.
 */
open class HomeViewModel(
    private val application: Application,
    private val allRepository: FoodSearchViewModel,
    private val deleteWaterUC: AppDependencies,
    private val plusWeightUC: AppDependencies,
    private val minusWeightUC: TypedHolder
) : AppResources(application) {

    private val selectedDateFlow: StateFlow<Long> = allRepository.timeMillisFlow
    val selectedDateState: Flow<DateLabelResult?> =
        selectedDateFlow.mapLatest(DateLabelCoroutine(this))

    private val userInfoFlow: StateFlow<UserInfo?> = allRepository.caloriesTargetFlow
    // The stored weight unit preference decides whether kg or lbs are shown
    val weightLabelState: Flow<Pair<String, String>?> = userInfoFlow.mapLatest {
        it?.let { userInfo ->
            val weight = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                UnitConverter.formatDouble(userInfo.weightCurrent)
            } else {
                UnitConverter.formatDouble(UnitConverter.kgToPounds(userInfo.weightCurrent))
            }
            val unitLabel = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                "kg"
            } else {
                "lbs"
            }
            weight to unitLabel
        }
    }
    /**
     * Null input gives null output, so the label is hidden rather than shown with an empty weight.
     */
    val weightTextState: Flow<String?> = allRepository.dinnerFlow.mapLatest {
        it?.let { weight ->
            val weightString = application.getString(R.string.label_weight)
            val formattedWeight = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                "${UnitConverter.formatDouble(weight)} kg"
            } else {
                "${UnitConverter.formatDouble(UnitConverter.kgToPounds(weight))} lbs"
            }
            "$weightString: $formattedWeight"
        }
    }

    val mealsState: Flow<List<MealCaloriesDaily>?> = allRepository.caloriesDailyListFlow.mapLatest(DailyCalendarsMapper())

    private val waterIntakeFlow: Flow<List<MealFood>> = allRepository.breakfastMealFoodsFlow
    val dailyCaloriesState: Flow<List<WaterEntry>?> = allRepository.mealFoodsFlow.mapLatest(WaterEntriesMapper())
    /**
     * WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector leaves, so
     * a quick re-subscribe (for example, after rotation) does not restart it. The value is null
     * until the first total is computed.
     */
    val mealCaloriesFlow2: StateFlow<Int?> = allRepository.mealFoodsFlow.mapLatest(WaterTotalCalculator())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Emits only after both sources have produced a value. The second element can still be null
     * while mealCaloriesFlow2 holds its initial null.
     */
    val waterMealFlow: StateFlow<Pair<List<MealFood>, Int?>?> = combine(waterIntakeFlow, mealCaloriesFlow2) { intake, remaining -> intake to remaining }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val stepsFlow: Flow<MacrosSummary> = allRepository.breakfastTotalsFlow
    private val goalFlow: Flow<List<SearchResultItem>> = allRepository.searchResultsFlow

    val goalSummaryFlow: StateFlow<Pair<MacrosSummary, List<SearchResultItem>>?> =
        combine(stepsFlow, goalFlow) { steps, goal ->
            steps to goal
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val burnedCaloriesState: Flow<PercentLabel?> = allRepository.mostBoughtFoodsFlow.mapLatest(PercentLabelMapper(this))
    val mealDetailsState: Flow<WaterIntakeState?> = allRepository.favouriteFoodsFlow.mapLatest(DoubleFormatter(this))
    val goalState: Flow<PercentLabel?> = allRepository.customFoodsFlow.mapLatest(PercentLabelMapperAlt(this))

    /**
     * Combining a single flow passes an array of one element, so first() is always that flow's
     * latest list.
     */
    val recentMealsFlow: StateFlow<List<Food>?> = combine(allRepository.foodsByCreatorFlow) { foods -> foods.first() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun handleEvent(event: AllDishesFilter) {
        when (event) {
            is ChooseDate -> viewModelScope.launch(block = DateSyncJob(this@HomeViewModel, event))
            is RemoveWater -> viewModelScope.launch {
                withContext(Dispatchers.IO, SaveWaterCoroutine(deleteWaterUC, event.water))
            }
            is UpdateWeightEvent -> viewModelScope.launch {
                // If no user info is loaded yet, the event is dropped. Both values are taken at
                // event time, not when the IO work runs.
                val userInfo = userInfoFlow.value ?: return@launch
                val selectedDay = selectedDateFlow.value
                withContext(Dispatchers.IO, WeightIncreaseAction(userInfo, plusWeightUC, selectedDay))
            }
            is ResetWeightEvent -> viewModelScope.launch {
                val userInfo = userInfoFlow.value ?: return@launch
                val selectedDay = selectedDateFlow.value
                withContext(Dispatchers.IO, WeightDecreaseAction(userInfo, minusWeightUC, selectedDay))
            }
        }
    }
}
