/*
 * Turns the repository's selected-day flows into display values for the home screen and runs the
 * user's actions on them. Most properties map one source with mapLatest, so a new emission cancels
 * a mapping still running for the previous one. Those that combine two sources wait until each has
 * emitted. Those held as StateFlows start at null and keep their upstream alive for five seconds
 * after the last collector leaves. handleEvent launches writes on Dispatchers.IO, reading the
 * current user and day from the StateFlows when the event arrives.
 */
package app.calories.ui2

import app.base.AppResources
import app.di.AppDependencies
import kotlinx.coroutines.Dispatchers
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.di.AppDependencies as TypedHolder
import repository.AllRepository
import app.calories2.LocalWaterRepository
import app.calories2.WaterDeleteJob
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
import kotlinx.coroutines.CoroutineScope
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt
import userinfo.save.UserInfoManager
import water.WaterChoose

/**
 * TypedHolder is only an import alias of AppDependencies, so all three holders share one type. The
 * injected constructor builds both weight holders from the same UserInfoManager.
 */
open class HomeViewModel(
    private val application: Application,
    val allRepository: AllRepository,
    private val deleteWaterUC: AppDependencies,
    private val plusWeightUC: AppDependencies,
    private val minusWeightUC: TypedHolder
) : AppResources(application) {

    /**
     * The graph's constructor: the water cups delete through the water repository, the weight
     * steps save through the user info manager.
     */
    @Inject
    constructor(application: Application, allRepository: AllRepository, waterRepository: LocalWaterRepository, userInfoManager: UserInfoManager) :
        this(application, allRepository, AppDependencies(waterRepository), AppDependencies(userInfoManager), AppDependencies(userInfoManager))

    val selectedDateFlow: StateFlow<Long> = allRepository.dateSelected
    val selectedDateState: Flow<String?> =
        selectedDateFlow.mapLatest(DateLabelCoroutine(this))

    val userInfoFlow: StateFlow<UserInfo?> = allRepository.userSelected
    // The stored weight unit preference decides whether kg or lbs are shown
    val weightLabelState: Flow<Pair<String, String>?> = userInfoFlow.mapLatest {
        // A null user gives a null pair. The unit defaults to kg when nothing is stored. The
        // preference is read only when a new user value arrives, so switching units alone does not
        // refresh this label.
        it?.let { userInfo ->
            val weight = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                UnitConverter.formatDouble(userInfo.weightCurrent)
            } else {
                UnitConverter.formatDouble(UnitConverter.kgToPounds(userInfo.weightCurrent))
            }
            // Reads the same key as the weight above, so the unit text matches the converted
            // number.
            val unitLabel = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                "kg"
            } else {
                "lbs"
            }
            weight to unitLabel
        }
    }
    val weightTextState: Flow<String?> = allRepository.weightGoalSelected.mapLatest {
        // Gives the localized weight label, a colon, then the goal with its unit. In pounds mode
        // the kg goal is converted first, and a null goal gives null.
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

    /**
     * The casts give the mapper objects the suspend function type that mapLatest expects.
     */
    val mealsState: Flow<List<Calendar>?> = allRepository.caloriesDailyListFlow.mapLatest(DailyCalendarsMapper(2, null) as suspend (List<*>) -> List<Calendar>?)

    val waterIntakeFlow: Flow<Int?> = allRepository.waterBudgetSelected
    val dailyCaloriesState: Flow<List<WaterChoose>?> = allRepository.waterSelected.mapLatest(WaterEntriesMapper(2, null) as suspend (List<Water>?) -> List<WaterChoose>?)
    /**
     * This maps the same waterSelected source as dailyCaloriesState. It is held as a StateFlow so
     * collectors, waterMealFlow among them, share one upstream.
     */
    val mealCaloriesFlow: StateFlow<Int?> = allRepository.waterSelected.mapLatest(WaterTotalCalculator(2, null) as suspend (List<Water>?) -> Int?)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The share of the day's water goal drunk, in percent (100 at or over the goal). Emits only
     * after both sources have produced a value, and null while either is null.
     */
    val waterMealFlow: StateFlow<Int?> = combine(waterIntakeFlow, mealCaloriesFlow) { intake, remaining -> withContext(Dispatchers.Default, PercentCalculator(arrayOf(intake, remaining), null) as suspend CoroutineScope.() -> Int?) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Remaining calories are the budget minus the used calories rounded to an Int. For example, a
     * budget of 2000 and 1234.6 used give 2000 - 1235 = 765. The result goes negative once used
     * exceeds the budget, and a null on either side gives null.
     */
    val stepsFlow: Flow<Int?> = combine(allRepository.caloriesBudgetSelected, allRepository.caloriesUsedSelected) { budget, used -> if (budget == null || used == null) null else budget - used.roundToInt() }
    /**
     * roundToInt rounds halves up, so 1234.5 becomes 1235, and it throws on NaN.
     */
    val goalFlow: Flow<Int?> = allRepository.caloriesUsedSelected.mapLatest { it?.roundToInt() }

    /**
     * Pairs the raw budget with the rounded used calories from goalFlow, and builds the map off
     * the main thread.
     */
    val goalSummaryFlow: StateFlow<HashMap<*, *>?> =
        combine(allRepository.caloriesBudgetSelected, goalFlow) { steps, goal ->
            withContext(Dispatchers.Default, ColorIndicatorMapper(arrayOf(steps, goal), null) as suspend CoroutineScope.() -> HashMap<*, *>?)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Carbs, protein and fat each go through their own mapper, which is handed this view model.
     */
    val burnedCaloriesState: Flow<String?> = allRepository.carbUsedSelected.mapLatest(PercentLabelMapper(this, null) as suspend (Double?) -> String?)
    val mealDetailsState: Flow<String?> = allRepository.proteinUsedSelected.mapLatest(DoubleFormatter(this, null) as suspend (Double?) -> String?)
    val goalState: Flow<String?> = allRepository.fatUsedSelected.mapLatest(PercentLabelMapperAlt(this, null) as suspend (Double?) -> String?)

    /**
     * Combining a single flow passes an array of one element, the day's meals, which
     * MealSummaryLoader turns into the meal rows.
     */
    val recentMealsFlow: StateFlow<List<MealCaloriesDaily>?> = combine(allRepository.mealDailySelected) { foods -> withContext(Dispatchers.Default, MealSummaryLoader(foods as Array<List<CaloriesEachMealWithFood>?>)) }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Each branch launches in viewModelScope, so the call returns at once and unfinished work is
     * cancelled when the view model is cleared.
     */
    fun handleEvent(event: AllDishesFilter) {
        when (event) {
            is ChooseDate -> viewModelScope.launch(block = DateSyncJob(this@HomeViewModel, event, null) as suspend CoroutineScope.() -> Unit)
            is RemoveWater -> viewModelScope.launch {
                // The cast expects the holder that the injected constructor built from a
                // LocalWaterRepository.
                withContext(Dispatchers.IO) { WaterDeleteJob(deleteWaterUC.waterRepository as LocalWaterRepository, event.water).execute() }
            }
            is UpdateWeightEvent -> viewModelScope.launch {
                // With no user loaded the event is dropped. The user and day are read before the
                // switch to IO, so the action gets the values current when the event arrived.
                val userInfo = userInfoFlow.value ?: return@launch
                val selectedDay = selectedDateFlow.value
                withContext(Dispatchers.IO) { WeightIncreaseAction(userInfo, plusWeightUC, selectedDay)() }
            }
            is ResetWeightEvent -> viewModelScope.launch {
                // Uses the same guard and snapshot as the increase branch, but saves through the
                // separate decrease holder.
                val userInfo = userInfoFlow.value ?: return@launch
                val selectedDay = selectedDateFlow.value
                withContext(Dispatchers.IO) { WeightDecreaseAction(userInfo, minusWeightUC, selectedDay)() }
            }
        }
    }
}
