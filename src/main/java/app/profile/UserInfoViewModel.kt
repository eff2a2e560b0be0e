/*
 * Holds the state of the profile set-up pages, one MutableStateFlow per input, each seeded from a
 * Hawk-stored recent value or null until picked: year of birth, gender, unit mode, height, weight,
 * diet type, pace, activity, goal, target and allergies. Derived values are function objects
 * combined over these inputs on Dispatchers.Default and held as StateFlows in viewModelScope.
 * Eagerly started flows chain height, weight, summary and plan input into the daily, weekly,
 * monthly and range targets. Events come in through onEvent, onUnitEvent, onDietEvent, onAgeEvent,
 * dispatch and handleEvent; most launch a task object that gets this view model, while simple
 * picks are written to their flows directly. The remaining helpers report the page step and build
 * the card lists for the gender and allergy pages.
 */
package app.profile

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import app.base.AppResources
import app.calorie.tracking.TrackingCombineFunction
import app.calorie.tracking.TrackingMergeFunction
import app.calorie.tracking.TrackingZipFunction
import app.calorie.tracking.UnitPreferences
import repository.AllRepository
import app.notification2.UnitConverter
import app.profile.UserInfoCombineFlow as IndexedCombineFlow
import app.userinfo.usecase.UserInfoRepositoryHolder
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen
import com.orhanobut.hawk.Hawk
import kotlin.math.roundToInt
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import cards.Card
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

/**
 * The ExperimentalCoroutinesApi opt-in covers the mapLatest calls, and DelicateCoroutinesApi
 * covers the GlobalScope launch in onAgeEvent.
 */
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
class UserInfoViewModel(
    application: Application,
    allRepository: AllRepository,
    val upsertUserInfoUC: UserInfoRepositoryHolder
) : AppResources(application) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before any flow below is built.
     */
    init {
        App.debugMode
    }

    // Age
    val _ageMutable = MutableStateFlow(
        AppUtils.startOfToday().get(Calendar.YEAR) - Hawk.get("AGE_RECENT_NEW", 18)
    )

    /**
     * Despite its name, _ageMutable holds a year of birth. It starts as the current year minus the
     * stored age, which is 18 when none is stored, so a stored age of 30 gives the year 30 years
     * back.
     */
    val age = _ageMutable
        .asStateFlow()

    /**
     * RecentAgeFunction turns the year back into an age. A year 25 years back gives 25, which is
     * stored. A year 10 years back gives 10, which lies outside 18..100, so the stored age is
     * returned instead. mapLatest cancels a conversion still running when a newer year arrives.
     */
    val ageFlow = age
        .mapLatest(RecentAgeFunction())
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, Hawk.get("AGE_RECENT_NEW", 18))

    // Gender
    val _genderMutable = MutableStateFlow<UserGender>(
        Hawk.get("GENDER_RECENT_NEW", UserGender.male)
    )
    val gender = _genderMutable
        .asStateFlow()
    /**
     * Rebuilds the selectable gender list whenever the options or the pick change. The list stays
     * empty until the first combined value arrives on Dispatchers.Default, which is why
     * getActiveCards has a fallback.
     */
    val genderFlow = combine(
        allRepository.genderOptions,
        _genderMutable,
        SelectableListFunction(0, this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Unit Mode, defaulting to the network country when none is stored
    val _unitModeMutable = MutableStateFlow<UnitMode>(
        if (!Hawk.contains("UNIT_MODE_RECENT")) {
            // The device's network country picks the default only when no unit mode has been
            // stored yet.
            var countryCode: String?
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                countryCode = tm.networkCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
                // If reading the telephony service fails, the code falls back to "us", which lands
                // in the imperial list below.
                countryCode = "us"
            }
            // The code and the list are both upper case, so "gb" from the telephony service
            // matches "GB".
            val deviceCountry = countryCode!!.uppercase(Locale.getDefault())
            if (deviceCountry in listOf("US", "UK", "GB", "AU")) {
                // The key is absent on this path, so Hawk.get returns its default. The result is
                // Imperial for US, UK, GB or AU, and Metric for every other country in the branch
                // below.
                UnitMode.get(Hawk.get("UNIT_MODE_RECENT", UnitMode.Imperial.value))
            } else {
                UnitMode.get(Hawk.get("UNIT_MODE_RECENT", UnitMode.Metric.value))
            }
        } else {
            // Once a value has been stored, that value wins and the Metric default goes unused.
            UnitMode.get(Hawk.get("UNIT_MODE_RECENT", UnitMode.Metric.value))
        }
    )

    val unitMode =    _unitModeMutable
        .asStateFlow()
    // Height
    val _heightMutable = MutableStateFlow<Double>(UnitPreferences.getTallRecent())
    /**
     * Whole part of cmToFeet's result for the stored height; 5.75 gives 5.
     */
    val _heightWhole = MutableStateFlow<Int>(UnitConverter.cmToFeet(UnitPreferences.getTallRecent()).toInt())
    /**
     * The remainder of cmToFeet's result times 12, rounded; 5.75 gives 0.75 × 12 = 9. A remainder
     * that rounds up to 12 is held at 11, so this field stays in 0..11. For example, 5.99 gives
     * 11.88, which would round to 12.
     */
    val _heightFraction = MutableStateFlow<Int>(
        if ((
                (UnitConverter.cmToFeet(UnitPreferences.getTallRecent()) - UnitConverter.cmToFeet(UnitPreferences.getTallRecent()).toInt()) * 12
            ).roundToInt() < 12
        ) {
            (
                (UnitConverter.cmToFeet(UnitPreferences.getTallRecent()) - UnitConverter.cmToFeet(UnitPreferences.getTallRecent()).toInt()) * 12
            ).roundToInt()
        } else {
            11
        }
    )

    /**
     * SaveHeightCmFunction recomputes the height whenever the unit mode, the single height value
     * or either two-part field changes. The flow starts from the stored height and is started
     * eagerly, so it keeps feeding targetCalorie, summaryFlow, dailyPlanFlow and validationFlow
     * even with no collector.
     */
    val heightFlow =combine(
        _unitModeMutable,
        _heightMutable,
        _heightWhole,
        _heightFraction,
        SaveHeightCmFunction()::invoke
    ).flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, UnitPreferences.getTallRecent())

    // Weight
    val _weightMutable = MutableStateFlow<Double>(UnitPreferences.getWeightRecent())
    /**
     * Seeded with kgToPounds of the stored weight, so at start it holds a number, the counterpart
     * of _weightMutable, not text.
     */
    val _weightUnitLabel = MutableStateFlow<Double>(UnitConverter.kgToPounds(UnitPreferences.getWeightRecent()))

    /**
     * Built like heightFlow: the weight is recomputed from the unit mode and both weight fields,
     * starting from the stored weight and collected eagerly.
     */
    val weightFlow = combine(
        _unitModeMutable,
        _weightMutable,
        _weightUnitLabel,
        SaveWeightKgFunction()::invoke
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, UnitPreferences.getWeightRecent())

    /**
     * Reads the same four height inputs as heightFlow rather than heightFlow itself.
     * WhileSubscribed(5000L) stops collecting 5 seconds after the last collector leaves and
     * restarts for the next one, keeping the last value in between.
     */
    val bmiFlow = combine(
        _unitModeMutable,
        _heightMutable,
        _heightWhole,
        _heightFraction,
        BmiFlowFunction(5)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    @JvmField
    val bmiDisplayFlow = combine(
        _unitModeMutable,
        _weightMutable,
        _weightUnitLabel,
        BmiDisplayFunction(4)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Target Calorie
    val targetCalorie = combine(
        heightFlow,
        weightFlow,
        TargetCalorieFunction(3)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * Recomputed whenever targetCalorie, the gender or ageFlow's age changes; the value is 0.0
     * before the first result.
     */
    val calorieAdjustFlow = combine(
        targetCalorie,
        _genderMutable,
        ageFlow,
        CalorieAdjustFunction(4)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), 0.0)

    /**
     * Eager, so the summary of age, gender, height and weight stays current for
     * summaryActivityFlow even when no page collects it.
     */
    val summaryFlow = combine(
        ageFlow,
        _genderMutable,
        heightFlow,
        weightFlow,
        SummaryFunction(5)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Calorie Goal
    val calorieGoalFlow = combine(
        targetCalorie,
        calorieAdjustFlow,
        _genderMutable,
        CalorieGoalFunction(this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val macroFlow = targetCalorie
        .mapLatest(MacroFunction(2))
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Private and eager; finalPlanFlow combines it with the unit mode.
     */
    private val dailyPlanFlow = heightFlow
        .mapLatest(DailyPlanFunction(2))
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val finalPlanFlow = combine(
        dailyPlanFlow,
        _unitModeMutable,
        TrackingCombineFunction(3, 5)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Diet Type
    val _dietTypeMutable = MutableStateFlow<SelectUserDietType?>(null)
    /**
     * Null until a SelectUserDietType reaches onDietEvent.
     */
    val dietTypeState = _dietTypeMutable.asStateFlow()

    /**
     * Built like the gender list; it starts empty and each diet type option is marked against the
     * current pick.
     */
    val dietTypeFlow = combine(
        allRepository.dietTypeOptions,
        _dietTypeMutable,
        SelectableListFunction(2, this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // States
    val _pendingMutable = MutableStateFlow<Double?>(null)
    /**
     * Both start null and resetPending puts both back to null. validationFlow, canContinueFlow,
     * canSubmitFlow and pendingActionFlow read them, so either write re-runs those flows.
     */
    val _loadingMutable = MutableStateFlow<Double?>(null)
    /** The weight change a week picked on the goal's pace page (kg), or null before a pick. */
    val pendingFlow = _pendingMutable.asStateFlow()

    /**
     * Combines six sources, passed as an array, through UserInfoCombineFlow (imported here as
     * IndexedCombineFlow) with selector 2. goalStatus and weightText read its nullable Double as
     * the target weight in kg.
     */
    val validationFlow = IndexedCombineFlow<Double?>(
        arrayOf(
            heightFlow,
            weightFlow,
            _dietTypeMutable,
            _unitModeMutable,
            _pendingMutable,
            _loadingMutable
        ),
        2
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Can Continue
    @JvmField
    val canContinueFlow = combine(
        _unitModeMutable,
        weightFlow,
        validationFlow,
        _pendingMutable,
        _loadingMutable,
        ReadyCombineFunction()
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Uses the same class as pendingActionFlow, but with selector 0; the two arrays list their
     * sources in different orders.
     */
    val canSubmitFlow = ProfileCombineFlow(
        arrayOf(
            heightFlow,
            weightFlow,
            validationFlow,
            _pendingMutable,
            _loadingMutable,
            _unitModeMutable
        ),
        this,
        0
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Pending Action
    val pendingActionFlow = ProfileCombineFlow(
        arrayOf(
            _dietTypeMutable,
            _unitModeMutable,
            weightFlow,
            validationFlow,
            _pendingMutable,
            _loadingMutable
        ),
        this,
        1
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Diet Detail
    val _dietDetailMutable = MutableStateFlow<String?>(null)

    /**
     * Re-derived when the diet pick or the pace changes. It is eager because dietDetailResultFlow,
     * pendingResultFlow and the two display flows below read it.
     */
    val dietDetailFlow = combine(
        _dietTypeMutable,
        _pendingMutable,
        DietDetailFunction(3)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val dietDetailDisplayFlow = combine(
        dietDetailFlow,
        _unitModeMutable,
        DietDetailDisplayFunction(this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val dietDetailLabelFlow = dietDetailFlow
        .mapLatest(DietDetailLabelFunction(this))
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Pending Result
    private val pendingResultFlow = combine(
        weightFlow,
        validationFlow,
        dietDetailFlow,
        PendingResultFunction(4)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val pendingResultLabelFlow = pendingResultFlow
        .mapLatest(PendingResultLabelFunction(this))
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Additional States
    val _activityLevelMutable = MutableStateFlow<UserActivity?>(null)
    val activityLevelState = _activityLevelMutable.asStateFlow()
    val activityLevelFlow = combine(
        allRepository.activityFlow,
        _activityLevelMutable,
        SelectableListFunction(1, this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null until a SelectUserBelvoTo event arrives; handleEvent and getProgram read it through
     * goalState.
     */
    val _goalMutable = MutableStateFlow<UserBelvoTo?>(null)
    @JvmField
    val goalState = _goalMutable.asStateFlow()
    val goalFlow = combine(
        allRepository.belvoToFlow,
        _goalMutable,
        SelectableListFunction(3, this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The target pick is a String, and TargetListFunction lists it rather than
     * SelectableListFunction.
     */
    val _targetMutable = MutableStateFlow<String?>(null)
    val targetState = _targetMutable.asStateFlow()
    val targetFlow = combine(
        allRepository.targetOptions,
        _targetMutable,
        TargetListFunction(this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val genderDietFlow = combine(
        _genderMutable,
        _dietTypeMutable,
        GenderDietFunction(this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reads dietTypeState and pendingFlow, the read-only views of _dietTypeMutable and
     * _pendingMutable, so it re-runs on the same writes.
     */
    @JvmField
    val previewFlow = combine(
        dietTypeState,
        _unitModeMutable,
        weightFlow,
        validationFlow,
        pendingFlow,
        PreviewFunction(this)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    @JvmField
    val savedPlanFlow = pendingResultFlow
        .mapLatest(SavedPlanFunction(2))
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val dietDetailResultFlow = dietDetailFlow
        .mapLatest(DietDetailResultFunction(2))
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * This flow, planInputFlow and planDietFlow form the eager chain that the daily, weekly,
     * monthly and range targets read.
     */
    private val summaryActivityFlow = combine(
        summaryFlow,
        _activityLevelMutable,
        TrackingZipFunction(3, 1)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val planInputFlow = combine(
        summaryActivityFlow,
        dietDetailResultFlow,
        TrackingMergeFunction(3, 1)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Final Calculations
    /** Eager, as the finish page reads its value without collecting it. */
    @JvmField
    val dailyTargetFlow = planInputFlow
        .mapLatest(DailyTargetFunction(this))
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Adds the goal pick to the plan input; until a goal is picked it combines with null.
     */
    private val planDietFlow = combine(
        planInputFlow,
        _goalMutable,
        TrackingCombineFunction(3, 6)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The three period flows share planDietFlow and planInputFlow and differ only in
     * PlanTargetFunction's second argument: 2 here, 0 for monthly and 1 for the range.
     */
    @JvmField
    val weeklyTargetFlow = combine(
        planDietFlow,
        planInputFlow,
        PlanTargetFunction(3, 2)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    @JvmField
    val monthlyTargetFlow = combine(
        planDietFlow,
        planInputFlow,
        PlanTargetFunction(3, 0)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    @JvmField
    val targetRangeFlow = combine(
        planDietFlow,
        planInputFlow,
        PlanTargetFunction(3, 1)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Steps
    val _stepMutable = MutableStateFlow<UserFoodAllergies?>(null)
    /**
     * Holds the allergy pick, UserFoodAllergies.None or Allergens, or null before any pick;
     * getGoalCards marks its cards from this value.
     */
    val stepState = _stepMutable.asStateFlow()

    /**
     * The only flow here without flowOn, so its combining runs on the collector's dispatcher. It
     * reads false until its first value.
     */
    val readyFlow = IndexedCombineFlow<Boolean>(
        arrayOf(
            stepState,
            dietTypeState,
            activityLevelState,
            goalState,
            targetState,
            validationFlow
        ),
        3
    )
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /**
     * The target-weight page's status of the goal: the change to the target weight as a share of
     * the current weight (-1 to 1), rated by [ProgressStatusFunction]; null before a target.
     */
    @JvmField
    val goalStatus = combine(weightFlow, validationFlow) { kg, target -> target?.let { ((it - kg) / kg).coerceIn(-1.0, 1.0) } }
        .mapLatest { ProgressStatusFunction(this)(it) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /** The target weight in the unit in use ("64.9 kg", "143.1 lb"), empty before a target. */
    @JvmField
    val weightText = combine(validationFlow, _unitModeMutable) { target, unit ->
        target?.let { UnitWeightLabelLambda(unit, it, UnitConverter.kgToPounds(it)) } ?: ""
    }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), "")

    /**
     * Placed after every flow property, so StartupTask sees all of them built. viewModelScope
     * dispatches on Main.immediate, so the task can start before the constructor returns.
     */
    init {
        viewModelScope.launch(block = StartupTask(this))
    }

    // Event Handling
    fun onEvent(event: OnboardEvent) {
        // The first matching branch wins. A BmiEvent therefore goes to SaveWeightTask here and
        // never reaches onUnitEvent's BmiEvent branch from this path.
        when (event) {
            is BmiEvent -> {
                viewModelScope.launch(block = SaveWeightTask(event, this))
            }
            is ChangeYear -> {
                viewModelScope.launch(block = CurrentYearTask(event, this))
            }
            is ChangeGender -> onDietEvent(event)
            is OnboardEvent2 -> onUnitEvent(event)
            is UpdateAgeEvent, SubmitAgeEvent -> onAgeEvent(event)
        }
    }

    fun onUnitEvent(event: OnboardEvent2) {
        // Each branch launches one task in viewModelScope, so the task is cancelled when the view
        // model is cleared.
        when (event) {
            is ChangeHeightCm -> {
                viewModelScope.launch(block = TallUpdateTask(this, event))
            }
            is WeightEvent -> {
                viewModelScope.launch(block = GoalUpdateTask(this, event))
            }
            is AgeEvent -> {
                viewModelScope.launch(block = MacroUpdateTask(this, event))
            }
            is ChangeUnit -> {
                viewModelScope.launch(block = SaveUnitTask(this, event))
            }
            is TargetEvent -> {
                viewModelScope.launch(block = TargetUpdateTask(this, event))
            }
            is BmiEvent -> {
                // Runs only when onUnitEvent is called directly; onEvent sends BmiEvent to
                // SaveWeightTask first.
                viewModelScope.launch(block = WeightUpdateTask(this, event))
            }
        }
    }

    /**
     * The parameter is Any, and the when has no else branch, so an unmatched event does nothing;
     * dispatch forwards here.
     */
    fun onDietEvent(event: Any) {
        when (event) {
            // KgSelected, LbsSelected and OnboardEvent.Destroyed are matched by equality as single
            // values, not by type.
            KgSelected -> {
                viewModelScope.launch(block = FemaleDetailTask(this))
            }
            LbsSelected -> {
                viewModelScope.launch(block = DownHeightTask(this))
            }
            is ChangeGender -> {
                viewModelScope.launch(block = SaveGenderTask(this, event))
            }
            is HeightDetail -> {
                viewModelScope.launch(block = PredominaLevelTask(this, event))
            }
            OnboardEvent.Destroyed -> {
                viewModelScope.launch(block = DownWeightTask(this))
            }
            // The pace (kg a week) and the pages' picks.
            is WeightDetail -> _pendingMutable.value = event.value
            is SelectUserActivity -> _activityLevelMutable.value = event.userActivity
            is SelectUserBelvoTo -> _goalMutable.value = event.userBelvoTo
            is SelectUserDietType -> _dietTypeMutable.value = event
            // None, or one allergen toggled in or out (ToggleAllergenLambda)
            is SelectFoodAllergies -> viewModelScope.launch { runBody(ToggleAllergenLambda(event, this@UserInfoViewModel, null), this) }
        }
    }

    /** A weight-goal page's pick, as the rulers' listeners send it. */
    fun dispatch(event: Any) = onDietEvent(event)

    /**
     * The pace page's slider (kg a week), kept as the pace picked (UpdateWeightChangeCoroutine's
     * body): as it is shown (formatDouble), negative to lose and positive to gain; nothing is kept
     * without a loss or gain goal.
     */
    fun handleEvent(event: ChangeDetailKgPerWeek) {
        // The pace kept is the number parsed back from formatDouble's string, not the raw slider
        // value.
        val kgPerWeek = UnitConverter.formatDouble(event.value).toDouble()
        when (goalState.value?.id) {
            // A loss goal negates the pace, so 0.5 becomes WeightDetail(-0.5); a gain goal keeps
            // 0.5.
            UserBelvoTo.weightLoss.id -> onDietEvent(WeightDetail(-kgPerWeek))
            UserBelvoTo.weightGain.id -> onDietEvent(WeightDetail(kgPerWeek))
        }
    }

    fun onAgeEvent(event: OnboardEvent) {
        when (event) {
            is UpdateAgeEvent -> {
                viewModelScope.launch(block = UpdateAgeTask(this, event))
            }
            SubmitAgeEvent -> {
                // Runs in GlobalScope, unlike the other tasks, so SubmitAgeTask is not cancelled
                // when the view model is cleared.
                GlobalScope.launch(block = SubmitAgeTask(this))
            }
        }
    }

    /** The step the shell shows (1 to 14), as the destination handler sends it. */
    val stepIndexMutable = MutableStateFlow(0)

    fun send(state: UserInfoState) {
        // Other UserInfoState values are ignored. A Step of 3 sets the index to 3, which turns
        // isFirst false.
        if (state is Step) stepIndexMutable.value = state.step
    }

    /**
     * The raw gender options. getActiveCards uses them while genderFlow still holds its empty
     * initial list, and saveActive uses them to find a gender by card title.
     */
    private val genderOptions = allRepository.genderOptions

    /** Whether the shell shows its first page (no step reported yet, or step 1). */
    val isFirst: StateFlow<Boolean?> = stepIndexMutable.map { it <= 1 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The genders as the first page's cards, the picked one marked. */
    fun getActiveCards(): List<Card> = genderFlow.value.ifEmpty { genderOptions.value.map { Selectable(it, it == gender.value) } }
        .map { Card(it.item.getTitle(context) ?: it.item.id.toString(), it.isSelected) }

    private val goalOptions = allRepository.belvoToFlow

    /**
     * The allergy page's cards: none, then each allergen; the picked ones marked. A tap hands the
     * card's option to [onDietEvent] as [SelectFoodAllergies].
     */
    fun getGoalCards(): List<Card> = allergyOptions
        .map { option ->
            val picked = stepState.value
            // An allergen card is marked when the pick is Allergens and contains one with the same
            // id; the None card is marked only when the pick is None, so a null pick marks no
            // card.
            if (option is FoodAllergen) Card(option.getTitle(context) ?: option.id.toString(), picked is UserFoodAllergies.Allergens && picked.allergens.any { it.id == option.id })
            else Card(UserFoodAllergies.None.getTitle(context), picked == UserFoodAllergies.None)
        }

    /** The allergy page's options: none, then the four allergens. */
    val allergyOptions: List<Any> = listOf(UserFoodAllergies.None, FoodAllergen.LactoseIntolerant, FoodAllergen.GlutenAllergy, FoodAllergen.NutAllergy, FoodAllergen.SeafoodAllergy)

    /** Picks the gender whose card is titled [title]; with none, keeps the picked one for the next start. */
    fun saveActive(title: String? = null) {
        // With no title, only the current gender is written to Hawk, under the key _genderMutable
        // reads at start.
        if (title == null) {
            Hawk.put("GENDER_RECENT_NEW", gender.value)
            return
        }
        // A title that matches no option does nothing; a match goes through onEvent as
        // ChangeGender and so reaches SaveGenderTask.
        genderOptions.value.firstOrNull { it.getTitle(context) == title }
            ?.let { onEvent(ChangeGender(it)) }
    }

    /**
     * The program of the rate page's cards: 1 to keep the weight, 2 to change it (lose or gain),
     * 0 before a goal is picked.
     */
    fun getProgram(): Int = when (goalState.value) {
        null -> 0
        UserBelvoTo.weightMaintain -> 1
        else -> 2
    }

    /** Reports the page's step to the shell's progress bar. */
    fun saveProgress(progress: Int) = send(Step(progress))

    companion object {
        /**
         * Clears the pending and loading states.
         */
        fun resetPending(viewModel: UserInfoViewModel) {
            // Pending is cleared before loading, so flows that combine both may emit once with
            // only pending cleared.
            viewModel._pendingMutable.value = null
            viewModel._loadingMutable.value = null
        }
    }
}
