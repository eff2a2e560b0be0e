/*
 * Holds the onboarding profile form as a graph of state flows. The sources are mutable flows for
 * birth year, gender, height and weight text with their units, activity level, goal, pace and
 * target weight, seeded from Hawk or left null. Derived flows turn them into metric values,
 * expenditure, daily calories, display text and an input-enabled flag. Eagerly shared flows
 * compute from creation. WhileSubscribed flows stop 5 seconds after the last collector leaves and
 * restart from null. UI events arrive through the three on...Action methods, and each event
 * launches its own coroutine in viewModelScope.
 */
package app.calorie.tracking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.AppResources
import app.data.RunDailyUseCase
import usecase.UpsertUserInfoUseCase
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar

@OptIn(ExperimentalCoroutinesApi::class)
class OnboardViewModel(
    application: Application,
    allRepository: RunDailyUseCase,
    val upsertUserInfoUC: UpsertUserInfoUseCase,
) : AppResources(application) {

    /**
     * Birth year is the current year minus the stored age, so with no stored age and a current
     * year Y it starts at Y − 18.
     */
    private val mBirthYearFlow = MutableStateFlow(
        AppUtils.startOfToday().get(Calendar.YEAR) - Hawk.get("AGE_RECENT_NEW", 18)
    )
    val birthYearFlow: StateFlow<Int> = mBirthYearFlow.asStateFlow()

    /**
     * ageFlow holds null until mapLatest on the Default dispatcher first emits, so consumers see
     * null before the first computation as well as whenever birthYearToAge returns null.
     */
    val ageFlow: StateFlow<Int?> = birthYearFlow
        .mapLatest { birthYear -> birthYearToAge(birthYear) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val mGenderFlow = MutableStateFlow(Hawk.get("GENDER_RECENT_NEW", UserGender.male))
    val userGenderFlow: StateFlow<UserGender> = mGenderFlow.asStateFlow()

    /**
     * Height and weight are kept as raw text with defaults under the *_OLD keys. Their units come
     * from the *_RECENT_NEW mode keys that UnitPreferences.saveUnitMode writes.
     */
    private val tallTextFlow = MutableStateFlow<String>(Hawk.get("TALL_RECENT_OLD", "165"))

    private val tallModeFlow =
        MutableStateFlow(TallMode.get(Hawk.get("TALL_MODE_RECENT_NEW", TallMode.CM.value)))

    /**
     * The value is parsed again whenever the text or the unit changes. Both sources start with
     * values, so combine produces a first result without waiting for input.
     */
    val tallCmFlow: StateFlow<Double?> = tallTextFlow
        .combine(tallModeFlow) { valueText, mode ->
            parseTall(valueText, mode)
        }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val weightTextFlow =
        MutableStateFlow<String>(Hawk.get("WEIGHT_RECENT_OLD", "54"))

    private val weightModeFlow =
        MutableStateFlow(WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)))

    /**
     * parseWeight returns kilograms. For example, "54" in KG gives 54.0, while "20" in KG or
     * unparsable text gives null.
     */
    val weightKgFlow: StateFlow<Double?> = weightTextFlow
        .combine(weightModeFlow) { valueText, mode ->
            parseWeight(valueText, mode)
        }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val tallTextDisplayState = tallTextFlow
        .combine(tallModeFlow) { valueText, mode -> tallInputState(valueText, mode) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val weightTextDisplayState = weightTextFlow
        .combine(weightModeFlow) { valueText, mode -> weightInputState(valueText, mode) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * userInfoUiState is rebuilt from the parsed height and weight only. Gender and age join it
     * later, in userInfoResultFlow.
     */
    val userInfoUiState = tallCmFlow
        .combine(weightKgFlow) { cm, kg -> buildUserInfoUiState(cm, kg) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val userInfoResultFlow = combine(
        userInfoUiState, mGenderFlow, ageFlow
    ) { uiState, gender, age ->
        userInfoResult(uiState, gender, age)
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * This recomputes whenever age, gender, height or weight changes. DailyCalorieUpdate returns
     * null while age, height or weight is null, and that null then reaches dailyCaloriesFlow.
     */
    val energyExpenditureFlow: StateFlow<Double?> = combine(
        ageFlow, mGenderFlow, tallCmFlow, weightKgFlow
    ) { age, gender, cm, kg ->
        DailyCalorieUpdate.energyExpenditure(age, gender, cm, kg)
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The message depends on userInfoResultFlow, which is WhileSubscribed. While nothing collects
     * that flow, it sits at null here too.
     */
    val userInfoMessageFlow = combine(
        userInfoUiState, userInfoResultFlow, mGenderFlow
    ) { uiState, result, gender ->
        userInfoMessage(uiState, result, gender)
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val userInfoDisplayFlow = userInfoUiState
        .mapLatest { userInfoDisplay(it) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Ideal weight comes from height alone. idealWeightTextFlow adds the weight unit only for
     * display.
     */
    val idealWeightFlow = tallCmFlow
        .mapLatest { idealWeightOf(it) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val idealWeightTextFlow = idealWeightFlow
        .combine(weightModeFlow) { idealWeight, mode -> idealWeightText(idealWeight, mode) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * The selected activity level starts as null, meaning no choice has been made yet.
     */
    private val mActivityLevelFlow = MutableStateFlow<Int?>(null)
    val activityLevelFlow = mActivityLevelFlow.asStateFlow()

    /**
     * A new emission of the repository's levels or of the selection rebuilds the whole item list.
     */
    val activityLevelItemsFlow = allRepository.activityLevelsFlow
        .combine(activityLevelFlow) { levels, selected -> activityLevelItems(levels, selected) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * This recomputes when either expenditure or the chosen level changes. Because it is shared
     * eagerly, goalCaloriesFlow and the enabled flag see it without a subscriber.
     */
    val dailyCaloriesFlow = energyExpenditureFlow
        .combine(activityLevelFlow) { energyExpenditure, level -> dailyCaloriesOf(energyExpenditure, level) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val dailyCaloriesTextFlow = dailyCaloriesFlow
        .mapLatest { dailyCaloriesText(it) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val mGoalFlow = MutableStateFlow<Int?>(null)
    val goalFlow = mGoalFlow.asStateFlow()

    val goalItemsFlow = allRepository.goalsFlow
        .combine(goalFlow) { goals, selected -> goalItems(goals, selected) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val mPaceFlow = MutableStateFlow<Double?>(null)
    val paceFlow = mPaceFlow.asStateFlow()

    /**
     * The suggestion is recomputed from the current weight, ideal weight and goal.
     * targetWeightStateFlow then pairs it with whatever target the user typed.
     */
    val suggestedTargetWeightFlow = combine(
        weightKgFlow, idealWeightFlow, goalFlow
    ) { kg, idealWeight, goal ->
        suggestedTargetWeight(kg, idealWeight, goal)
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val mTargetWeightFlow = MutableStateFlow<String?>(null)
    val targetWeightFlow = mTargetWeightFlow.asStateFlow()

    val targetWeightStateFlow = suggestedTargetWeightFlow
        .combine(targetWeightFlow) { suggested, target -> targetWeightState(suggested, target) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val targetWeightTextFlow = targetWeightFlow
        .mapLatest { targetWeightText(it) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val goalSummaryFlow = combine(
        goalFlow, targetWeightFlow, paceFlow, weightModeFlow
    ) { goal, target, pace, mode ->
        goalSummary(goal, target, pace, mode)
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val goalCaloriesFlow = goalFlow
        .combine(dailyCaloriesFlow) { goal, dailyCalories -> goalCalories(goal, dailyCalories) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * This starts at 1 and is one of the inputs to isInputEnabledStateFlow.
     */
    private val _disableDefaultCalorieSelectionStateFlow = MutableStateFlow(1)

    val disableDefaultCalorieSelectionStateFlow =
        _disableDefaultCalorieSelectionStateFlow.asStateFlow()

    /**
     * Thirteen flows exceed combine's typed overloads, so the lambda gets an array of values in
     * exactly this order. isInputComplete must index them by position, so reordering or adding a
     * flow here shifts every index. There is no flowOn, so isInputComplete runs on
     * viewModelScope's dispatcher. The initial false keeps input disabled until the first
     * combination.
     */
    val isInputEnabledStateFlow = combine(
        disableDefaultCalorieSelectionStateFlow,
        ageFlow,
        tallCmFlow,
        weightKgFlow,
        energyExpenditureFlow,
        idealWeightFlow,
        activityLevelFlow,
        dailyCaloriesFlow,
        dailyCaloriesTextFlow,
        goalFlow,
        suggestedTargetWeightFlow,
        paceFlow,
        targetWeightStateFlow,
    ) { values -> isInputComplete(values) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    init {
        // Loading runs at construction, alongside the eager flows, which already hold their seeded
        // values.
        viewModelScope.launch { loadInitialData(allRepository) }
    }

    /**
     * Each event gets its own coroutine, so two quick events may finish in a different order from
     * the one they arrived in.
     */
    fun onProfileAction(event: UserProfileAction) {
        when (event) {
            is SaveDateSaveState -> {
                viewModelScope.launch { onSaveDate(event) }
            }

            is UpdateTallText -> {
                viewModelScope.launch { onUpdateTallText(event) }
            }
        }
    }

    fun onDetailAction(event: UserDetailAction) {
        when (event) {
            is SaveDetailSaveState -> {
                viewModelScope.launch { onSaveDetail(event) }
            }

            is UpdateSelectedDateSaveState -> {
                viewModelScope.launch { onUpdateSelectedDate(event) }
            }
        }
    }

    fun onSettingsAction(event: UserSettingsAction) {
        when (event) {
            is SaveSettingsSaveState -> {
                viewModelScope.launch { onSaveSettings(event) }
            }

            is OpenSearch -> {
                viewModelScope.launch { onOpenSearch(event) }
            }
        }
    }
}
