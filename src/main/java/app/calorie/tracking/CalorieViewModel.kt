package app.calorie.tracking

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.calories.select.UserBelvoToSelect
import app.model.WeekValueItem
import app.tracker.mealpage.AppUtils
import com.android.ntduc.baseui.BaseViewModel
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.AllRepository
import usecase.UpsertUserInfoUseCase
import useractivity.ActivityItem
import java.util.Calendar

/**
 * State of the first onboarding style: the steps write the user's answers into the sources here
 * (through the Change and Save actions), and the derived flows give the BMI, healthy weight, the
 * suggested target weight and the weeks to reach it. SaveUserInfo reads the answers back to store
 * the profile.
 *
 * Each choice has two sources: a default (the first item of its list) and the user's pick; the pick
 * wins once made.
 */
class CalorieViewModel(
    application: Application,
    allRepository: AllRepository,
    val upsertUserInfoUseCase: UpsertUserInfoUseCase,
) : BaseViewModel(application) {

    val resources: Resources get() = getContext().resources

    /** Birth year, from the stored age (18 when none is saved). */
    val birthYear = MutableStateFlow(
        AppUtils.startOfToday().get(Calendar.YEAR) - Hawk.get("AGE_RECENT_NEW", 18)
    )
    val birthYearInput: StateFlow<Int> = birthYear

    val age: StateFlow<Int> = birthYear
        .map { AppUtils.startOfToday().get(Calendar.YEAR) - it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppUtils.startOfToday().get(Calendar.YEAR) - birthYear.value)

    val gender = MutableStateFlow(Hawk.get("GENDER_RECENT_NEW", UserGender.male))
    val genderInput: StateFlow<UserGender> = gender

    /** Height as typed, in the unit of tallMode; tall is the height in cm, null while invalid. */
    val tallText = MutableStateFlow(Hawk.get("TALL_RECENT_OLD", "165"))
    val tallMode = MutableStateFlow(TallMode.get(Hawk.get("TALL_MODE_RECENT_NEW", TallMode.CM.value)))
    val tall: StateFlow<Double?> = combine(tallText, tallMode) { text, mode -> ParseTall()(text, mode) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ParseTall()(tallText.value, tallMode.value))

    /** Weight as typed, in the unit of weightMode; weight is the weight in kg, null while invalid. */
    val weightText = MutableStateFlow(Hawk.get("WEIGHT_RECENT_OLD", "54"))
    val weightMode = MutableStateFlow(WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)))
    val weight: StateFlow<Double?> = combine(weightText, weightMode) { text, mode -> parseWeight(text, mode) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** BMI from the native maths, null until height and weight are both valid. */
    val heightAndWeight: StateFlow<Double?> = combine(tall, weight) { cm, kg ->
        if (cm == null || kg == null) null else UserInfoUtils.getBmi(cm, kg)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Healthy weight range for the height. */
    val tallInCentimeters: StateFlow<HealthyWeight?> = tall
        .map { HealthyWeightRange()(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Activity level: default first item, and the user's pick. */
    val selectedDateSource = MutableStateFlow<UserActivity?>(null)
    val weightActivityIdSource = MutableStateFlow<UserActivity?>(null)
    val selectedDate: StateFlow<UserActivity?> = combine(weightActivityIdSource, selectedDateSource) { picked, first ->
        picked ?: first
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The activity levels, the one in force marked (the activity page's rows); null until one stands. */
    val activityItems: StateFlow<List<ActivityItem>?> = combine(allRepository.activityFlow, selectedDate) { levels, picked ->
        picked?.let { levels.map { ActivityItem(it, it.id == picked.id) } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Goal (lose, keep or gain weight): default first item, and the user's pick. */
    val pendingDateSource = MutableStateFlow<UserBelvoTo?>(null)
    val belvoToSource = MutableStateFlow<UserBelvoTo?>(null)
    val pendingDate: StateFlow<UserBelvoTo?> = combine(belvoToSource, pendingDateSource) { picked, first ->
        picked ?: first
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The goals, the one in force marked (the goal page's rows); null until one stands. */
    val belvoToItems: StateFlow<List<UserBelvoToSelect>?> = combine(allRepository.belvoToFlow, pendingDate) { goals, picked ->
        picked?.let { goals.map { UserBelvoToSelect(it, it.id == picked.id) } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Target weight in kg; BelvoToChange sets it when the goal is worked out. */
    val pendingMealSource = MutableStateFlow<Double?>(null)
    val pendingMeal: StateFlow<Double?> = pendingMealSource

    /** The change the goal asks for, with the weeks it may take. */
    val mealPlan: StateFlow<ResultBelvoTo?> = combine(weight, tallInCentimeters, pendingDate) { kg, healthy, mode ->
        BelvoToChange(this)(kg, healthy, mode)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Weeks to reach the target weight. */
    val pendingActionSource = MutableStateFlow<Int?>(null)
    val pendingAction: StateFlow<Int?> = pendingActionSource

    /** The week counts the plan offers, the chosen one marked, longest first (ResultWeekListLambda). */
    @Suppress("UNCHECKED_CAST")
    val mealPlanAction: StateFlow<List<WeekValueItem>?> = combine(
        mealPlan, pendingAction,
        ResultWeekListLambda(3, null) as suspend (ResultBelvoTo?, Int?) -> List<WeekValueItem>?
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Energy the body spends at rest, from the native maths; null until age, height, weight are valid. */
    val energyExpenditure: StateFlow<Double?> = combine(age, gender, tall, weight) { years, sex, cm, kg ->
        DailyCalorieUpdate.energyExpenditure(years, sex, cm, kg)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Calories a day to keep the weight at the chosen activity level (CalorieEstimateFunction). */
    @Suppress("UNCHECKED_CAST")
    val dailyCalories: StateFlow<Double?> = combine(
        energyExpenditure, selectedDate,
        CalorieEstimateFunction(3, null, 0) as suspend (Double?, UserActivity?) -> Double?
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Kilograms a week toward the target weight: 0 to keep the weight, negative to lose. */
    val detailKgPerWeek: StateFlow<Double?> = combine(weight, pendingMeal, pendingAction, pendingDate) { kg, target, weeks, mode ->
        when {
            kg == null || target == null || mode == null -> null
            mode.id == UserBelvoTo.weightMaintain.id -> 0.0
            weeks == null || weeks == 0 -> null
            else -> -(kg - target) / weeks
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The daily calorie budget of the plan: the day's calories with the weekly change spread over it. */
    val calorieGoal: StateFlow<Int?> = combine(dailyCalories, detailKgPerWeek) { calories, kgPerWeek ->
        if (calories == null || kgPerWeek == null) null
        else UserInfoUtils.getCaloriesPerDay(kgPerWeek, calories)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Protein, carbohydrate and fat of the budget for the goal: percentages (0 to 2), grams (3 to 5). */
    val pcf: StateFlow<DoubleArray?> = combine(calorieGoal, pendingDate) { budget, mode ->
        if (budget == null || mode == null) null
        else UserInfoUtils.getPcfPercentages(budget.toDouble(), mode.id)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The step the pages start from. */
    val defaultStep = MutableStateFlow(0)

    /**
     * Whether the shell shows its start (next) button. The pages keep it shown: a next press on a
     * step left empty stays on that step (OnboardClickListener).
     */
    val isLoading = MutableStateFlow(true)

    init {
        // The first week of each new plan is the default pace; the user may pick another.
        viewModelScope.launch { mealPlan.collect(BelvoToWeekEmitter(this@CalorieViewModel)) }
        // The first activity level and the first goal stand until the user picks one.
        viewModelScope.launch { allRepository.activityFlow.collect(FirstItemEmitter(this@CalorieViewModel, 1)) }
        viewModelScope.launch { allRepository.belvoToFlow.collect(FirstItemEmitter(this@CalorieViewModel, 0)) }
    }

    /** Birth year and gender step. */
    fun onEvent(event: GenderAction) {
        when (event) {
            is ChangeYearEvent -> launchTask(SetMealLambda(event, this, null))
            is ChangeGender -> SaveGender(event, this)()
        }
    }

    /** Height step: the typed height or its unit. */
    fun handleTallEvent(event: TallAction) {
        when (event) {
            is ChangeTall -> SaveTall(event, this)()
            is ChangeTallMode -> SaveTallMode(event, this)()
        }
    }

    /** Weight step: the typed weight or its unit. */
    fun handleWeightEvent(event: WeightAction) {
        when (event) {
            is ChangeWeight -> SaveWeight(event, this)()
            is ChangeWeightMode -> SaveWeightMode(event, this)()
        }
    }

    /** A row picked on the activity page (ActivityItem) or the goal page (UserBelvoToSelect). */
    fun onOptionSelected(option: Any?) {
        when (option) {
            is ActivityItem -> launchTask(SetStateLambda(this, SelectUserActivity(option.userActivity), null))
            is UserBelvoToSelect -> launchTask(SetFlagLambda(this, SelectUserBelvoTo(option.userBelvoTo), null))
        }
    }

    /** The page now shown, as its step number. */
    suspend fun handleProfileEvent(event: StepEvent) {
        SetCaloriesLambda(this, event, null).invoke(viewModelScope, null)
    }

    /**
     * Runs one of the coroutine bodies (SetMealLambda and its siblings) in the view model's scope.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchTask(task: Any) {
        viewModelScope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }
}
