/*
 * Holds the state for a multi-step onboarding sheet that collects age, gender, unit system,
 * height, weight, a weight goal, activity, diet type and food allergies. It turns these inputs
 * into derived figures and display strings. Input enters only through the overloaded onEvent
 * methods, which write private MutableStateFlows. Every public value is a StateFlow built by
 * combine or mapLatest from those sources and the repository lists, so a change to one source
 * recomputes everything downstream of it. Inside the flows height is carried in cm and weight and
 * weight goal in kg, while separate per-unit source fields hold what the user entered in each
 * unit. A step counter gates the Next button and decides whether a save request validates,
 * upserts, or finishes onboarding, and recent age, gender and unit are mirrored into Hawk.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.DialogEvent
import onboarding.DialogEventA
import onboarding.FlowEvent
import onboarding.FlowEventA
import onboarding.FlowEventB
import onboarding.InputEvent
import onboarding.InputEventA
import onboarding.MealEvent
import onboarding.MealEventA
import onboarding.MealEventB
import onboarding.MealEventC
import onboarding.NavEvent
import onboarding.NavEventA
import onboarding.PickerEvent
import onboarding.PickerEventA
import onboarding.ScreenEvent
import onboarding.ScreenEventA
import onboarding.SheetEvent
import onboarding.SheetEventA
import onboarding.SheetEventB
import onboarding.SheetEventC
import onboarding.SheetEventD
import onboarding.SheetEventE
import onboarding.UiEvent
import onboarding.UiEventA
import onboarding.UiEventB
import onboarding.UiEventC
import onboarding.UiEventD
import onboarding.UiEventE
import onboarding.UiEventF
import onboarding.defaultTall
import onboarding.defaultUnit
import onboarding.defaultWeight
import repository.AllRepository
import usecase.UpsertUserInfoUseCase
import util.toFt
import util.toLb

/**
 * Event handlers read .value of many of these StateFlows. Flows created with
 * SharingStarted.Eagerly stay current from construction even with no UI collector.
 * WhileSubscribed(5_000) flows recompute only while collected and keep running for five seconds
 * after the last collector leaves.
 */
@HiltViewModel
class OnboardStyle2FragmentVM @Inject constructor(
    application: Application,
    private val allRepository: AllRepository,
    private val upsertUserInfoUC: UpsertUserInfoUseCase
) : BaseViewModel(application) {
    /**
     * Birth year is derived once as the current calendar year minus the age saved under
     * AGE_RECENT_NEW, which is 18 when nothing is saved. A saved age of 30 seeds a year 30 years
     * before the current one, and from then on age follows whatever the year-editing events do to
     * this value.
     */
    private val _year = MutableStateFlow(
        Calendar.getInstance()[Calendar.YEAR] - Hawk.get("AGE_RECENT_NEW", 18)
    )
    val year = _year.asStateFlow()

    /**
     * The initial value reads the same saved age as _year, so age agrees with the seeded year
     * before mapLatest produces its first value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val age = year.mapLatest { year ->
        Calendar.getInstance()[Calendar.YEAR] - year
    }.flowOn(Dispatchers.IO).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Hawk.get("AGE_RECENT_NEW", 18)
    )

    /**
     * Starts from the gender saved under GENDER_RECENT_NEW, defaulting to male; init writes every
     * value back under the same key.
     */
    private val _gender = MutableStateFlow(
        Hawk.get("GENDER_RECENT_NEW", UserGender.male)
    )
    val gender = _gender.asStateFlow()

    /**
     * Emits the repository's gender list, starting as an empty list until the repository produces
     * one.
     */
    val listGender = combine(
        allRepository.userGender,
        _gender
    ) { listGender, gender ->
        listGender
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * Every when below treats UNIT_METRICS as metric and any other value as imperial.
     */
    private val _unit = MutableStateFlow(defaultUnit(context))
    val unit = _unit.asStateFlow()

    private val _tallCm = MutableStateFlow(defaultTall())
    /**
     * Whole feet of the default height, truncated by toInt and seeded once; later edits to _tallCm
     * do not change it.
     */
    private val _tallFt = MutableStateFlow(_tallCm.value.toFt().toInt())
    /**
     * The fractional foot times 12, rounded. Rounding can reach 12: a fraction of 0.97 gives
     * 11.64, which rounds to 12. The cap at 11 keeps the inches below a full foot.
     */
    private val _tallIn = MutableStateFlow(
        ((defaultTall().toFt() - defaultTall().toFt().toInt()) * 12).roundToInt().let { inches ->
            if (inches < 12) inches else 11
        }
    )

    /**
     * Height always comes out in cm. Metric passes _tallCm through, while imperial rebuilds total
     * inches from feet and inches before inToCm, so 5 ft 7 in becomes 67 inches first. Switching
     * unit changes which source fields are read and converts nothing between them.
     */
    val tall = combine(
        _unit,
        _tallCm,
        _tallFt,
        _tallIn
    ) { unit, tallCm, tallFt, tallIn ->
        when (unit) {
            UNIT_METRICS -> tallCm
            else -> ((tallFt * 12) + tallIn).toDouble().inToCm()
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = defaultTall()
    )

    private val _weightKg = MutableStateFlow(defaultWeight())
    /**
     * Seeded once from the kg default; afterwards the kg and lb fields are edited separately, so a
     * unit switch shows whatever the other field last held.
     */
    private val _weightLb = MutableStateFlow(_weightKg.value.toLb())
    /**
     * Weight always comes out in kg; imperial mode converts the lb field with lbToKg, so bmi, week
     * and the goal checks never depend on the unit.
     */
    val weight = combine(
        _unit,
        _weightKg,
        _weightLb,
    ) { unit, weightKg, weightLb ->
        when (unit) {
            UNIT_METRICS -> weightKg
            else -> weightLb.lbToKg()
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = defaultWeight()
    )

    /**
     * Uses the raw per-unit fields: metric shows cm through truncate(1), imperial shows feet and
     * inches side by side, such as 5ft 7in.
     */
    val tallString = combine(
        _unit,
        _tallCm,
        _tallFt,
        _tallIn
    ) { unit, tallCm, tallFt, tallIn ->
        when (unit) {
            UNIT_METRICS -> "${tallCm.truncate(1)} cm"
            else -> "${tallFt}ft ${tallIn}in"
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Shows the raw kg or lb field for the current unit through truncate(1), without converting
     * between them.
     */
    val weightString = combine(
        _unit,
        _weightKg,
        _weightLb
    ) { unit, weightKg, weightLb ->
        when (unit) {
            UNIT_METRICS -> "${weightKg.truncate(1)} kg"
            else -> "${weightLb.truncate(1)} lb"
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Weight in kg over height in metres squared, taking the kg and cm forms so the unit setting
     * does not change the result. A zero height divides by zero in Double arithmetic and yields
     * infinity rather than throwing.
     */
    val bmi = combine(
        tall,
        weight,
    ) { tall, weight ->
        weight / (tall.cmToM() * tall.cmToM())
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0.0
    )

    /**
     * Linear in bmi and age with a gender-specific constant: male subtracts 19.34 and every other
     * gender subtracts 9. For bmi 22 and age 30, male gives 30.58 + 4.8 − 19.34 = 16.04 and other
     * genders give 26.38. The save paths read bfp.value, which holds the last value computed while
     * collected, or 0.0.
     */
    val bfp = combine(
        bmi, _gender, age
    ) { bmi, gender, age ->
        when (gender) {
            UserGender.male -> (1.39 * bmi) + (0.16 * age) - 19.34
            else -> (1.39 * bmi) + (0.16 * age) - 9
        }
    }.flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = 0.0
        )

    /**
     * Holds gender.te for the current age, height in cm and weight in kg; it is Eagerly active
     * because tee and the calorie flows are built on it.
     */
    private val te = (combine(
        age, _gender, tall, weight
    ) { age, gender, tall, weight ->
        gender.te(age, tall, weight)
    }).flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Feeds bmi, bfp and gender to bmiClassificationFull, so the text changes with any of the
     * three.
     */
    val descriptionBody = combine(
        bmi, bfp, _gender
    ) { bmi, bfp, gender ->
        bmi.bmiClassificationFull(
            bfp = bfp,
            gender = gender,
        )
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val rotationKimClockBmi = bmi.mapLatest { bmi ->
        bmi.bmiClassificationKimClock()
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Depends on height alone through healthyWeightKgRounded, so it changes with height and unit
     * switches but not with weight.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val healthyWeight = tall.mapLatest {
        it.healthyWeightKgRounded()
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )
    /**
     * Metric shows the value as returned; imperial converts it with toLb and truncate(1). A null
     * healthyWeight goes through safeValue before formatting.
     */
    val healthyWeightString = combine(
        healthyWeight,
        _unit
    ) { healthyWeight, unit ->
        when (unit) {
            UNIT_METRICS -> "${healthyWeight.safeValue} kg"
            else -> "${healthyWeight.safeValue.toLb().truncate(1)} lb"
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Goal type; it stays null until DialogEventA sets it, and several derived flows yield null
     * while it is null.
     */
    private val _userBelvoTo = MutableStateFlow<UserBelvoTo?>(null)
    val userBelvoTo = _userBelvoTo.asStateFlow()

    /**
     * Emits the repository's list of goal types, starting empty.
     */
    val listUserCalories = combine(
        allRepository.userBelvoTo,
        _userBelvoTo
    ) { listBelvoTo, _ ->
        listBelvoTo
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * Weight goals as picked in each unit, stored as whole numbers. The two fields are
     * independent, and PickerEventA writes only the one for the current unit.
     */
    private val _weightGoalKg = MutableStateFlow<Int?>(null)
    private val _weightGoalLb = MutableStateFlow<Int?>(null)

    /**
     * Goal converted to kg: a metric pick becomes a Double as is, and an imperial pick of 150 goes
     * through lbToKg. The six-flow combine has no typed overload, so values are read from the
     * array by position and cast; the indices must follow the argument order.
     */
    val weightGoal = combine(
        tall,
        weight,
        _userBelvoTo,
        _unit,
        _weightGoalKg,
        _weightGoalLb
    ) { values ->
        val belvoTo = values[2] as UserBelvoTo?
        val unit = values[3]
        val weightGoalKg = values[4] as Int?
        val weightGoalLb = values[5] as Int?
        //chỉ có thể set weightGoal khi belvoTo khác null
        when (belvoTo) {
            null -> null
            else -> {
                when (unit) {
                    UNIT_METRICS -> weightGoalKg?.toDouble()
                    else -> weightGoalLb?.toDouble()?.lbToKg()
                }
            }
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Null when current weight equals the goal in kg. Otherwise it shows the whole-number pick for
     * the current unit, or null if that unit has no pick.
     */
    val weightGoalString = combine(
        _unit,
        weight,
        weightGoal,
        _weightGoalKg,
        _weightGoalLb
    ) { unit, weight, weightGoal, weightGoalKg, weightGoalLb ->
        when {
            weight == weightGoal -> null
            else -> {
                when (unit) {
                    UNIT_METRICS -> weightGoalKg?.let { "$it kg" }

                    else -> weightGoalLb?.let { "$it lb" }
                }
            }
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Null when neither unit has a pick. The result is loss when current weight is above the goal
     * in kg and gain when it is at or below it. It is an empty string when a pick exists but
     * weightGoal is null, for example after switching to a unit whose field is empty.
     */
    val weightGoalStatus = combine(
        tall,
        weight,
        weightGoal,
        _weightGoalKg,
        _weightGoalLb,
        _unit
    ) { values ->
        val weight = values[1] as Double
        val weightGoal = values[2] as Double?
        val weightGoalKg = values[3]
        val weightGoalLb = values[4]
        val unit = values[5]
        when {
            weightGoalKg == null && weightGoalLb == null -> null
            weightGoal != null -> when (unit) {
                UNIT_METRICS -> when {
                    weight > weightGoal -> "loss"
                    else -> "gain"
                }

                else -> when {
                    weight > weightGoal -> "loss"
                    else -> "gain"
                }
            }

            else -> ""
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Builds text from the goal type's toString plus the pick for the current unit; when that unit
     * has no pick, only the goal type appears.
     */
    val contentResult = combine(
        _userBelvoTo,
        _unit,
        weight,
        weightGoal,
        _weightGoalKg,
        _weightGoalLb,
    ) { values ->
        val userBelvoTo = values[0] as UserBelvoTo?
        val unit = values[1]
        val weightGoalKg = values[4] as Int?
        val weightGoalLb = values[5] as Int?
        when {
            userBelvoTo == null -> null
            unit == UNIT_METRICS && weightGoalKg != null -> "$userBelvoTo to $weightGoalKg kg"
            unit == UNIT_METRICS && weightGoalKg == null -> "$userBelvoTo"
            weightGoalLb != null -> "$userBelvoTo to $weightGoalLb lb"
            else -> "$userBelvoTo"
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Weekly change rate in kg; DialogEventA sets it to 0.0 for MaintainWeight and to null for
     * other goal types.
     */
    private val _detailKgPerWeek = MutableStateFlow<Double?>(null)
    /**
     * Kept Eagerly active so week and the save flows can read the current rate without a
     * collector.
     */
    val detailKgPerWeek = combine(
        _userBelvoTo,
        _detailKgPerWeek
    ) { _, detailKgPerWeek ->
        detailKgPerWeek
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * A null rate stays null in both units.
     */
    val detailKgPerWeekString = combine(
        detailKgPerWeek,
        _unit
    ) { detailKgPerWeek, unit ->
        when (unit) {
            // A zero rate shows the maintain message. Other rates lose trailing zeros through
            // BigDecimal, so 0.50 appears as 0.5 kg/w.
            UNIT_METRICS -> {
                when {
                    detailKgPerWeek == null -> null
                    detailKgPerWeek == 0.0 -> context.getString(R.string.you_ll_maintain_your_weight)
                    else -> "${detailKgPerWeek.toBigDecimal().stripTrailingZeros()} kg/w"
                }
            }
            //1Kg/w = 2.2Lb/w
            else -> {
                // A null rate leaves the lambda early with null. The rate goes through toLb and
                // roundTo2 before the zero check, so the maintain message needs the converted
                // value to be exactly 0.0.
                val lb: Double = (detailKgPerWeek?.toLb())?.roundTo2()?.toDouble() ?: return@combine null
                when {
                    lb == 0.0 -> context.getString(R.string.you_ll_maintain_your_weight)
                    else -> "${lb.toBigDecimal().stripTrailingZeros()} lb/w"
                }
            }
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Negative rates use the lose text and zero or positive rates use the gain text, each with the
     * rate's trailing zeros removed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val statusDetailKgPerWeek = detailKgPerWeek.mapLatest {
        when {
            it == null -> null
            it < 0 -> context.getString(
                R.string.you_ll_lose_week,
                it.toBigDecimal().stripTrailingZeros()
            )

            else -> context.getString(
                R.string.you_ll_gain_week,
                it.toBigDecimal().stripTrailingZeros()
            )
        }
    }.flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null
        )

    /**
     * Weeks to reach the goal: the absolute kg difference divided by the rate, rounded up. For
     * weight 80, goal 70 and rate 0.75 the quotient is 13.33, giving 14 weeks. A goal equal to the
     * weight, or a rate of 0.0 or null, gives null, which also keeps the division away from zero;
     * a null goal counts as 0.0.
     */
    val week = combine(
        weight,
        weightGoal,
        detailKgPerWeek,
    ) { weight, weightGoal, detailKgPerWeek ->
        if (weightGoal == weight || detailKgPerWeek == 0.0 || detailKgPerWeek == null) null
        else ceil(abs(((weightGoal ?: 0.0) - weight) / detailKgPerWeek)).toInt()
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Passes week both as the plural quantity and as the format argument.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val weekString = week.mapLatest { week ->
        when {
            week == null -> null
            else -> context.resources.getQuantityString(
                R.plurals.week, week, week
            )
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Chosen activity, null until SheetEventC. While it is null, tee and the save paths use
     * UserActivityMode.sedentary().
     */
    private val _userActivity = MutableStateFlow<UserActivityMode?>(null)
    val userActivity = _userActivity.asStateFlow()

    /**
     * Repository list of activity modes, empty until it emits.
     */
    val listUserActivity = combine(
        allRepository.userActivityMode,
        _userActivity
    ) { listUserActivity, _ ->
        listUserActivity
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * Diet type set by SheetEventD; step 2 requires it before Next is enabled.
     */
    private val _userDietType = MutableStateFlow<UserDietType?>(null)
    val userDietType = _userDietType.asStateFlow()

    /**
     * Repository list of diet types, empty until it emits.
     */
    val listUserDietType = combine(
        allRepository.userDietType,
        _userDietType
    ) { listUserDietType, _ ->
        listUserDietType
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * Allergy choice set by NavEventA; step 3 requires it before Next is enabled.
     */
    private val _userFoodAllergies = MutableStateFlow<UserFoodAllergies?>(null)
    val userFoodAllergies = _userFoodAllergies.asStateFlow()

    /**
     * Repository list of allergy options, empty until it emits.
     */
    val listFoodAllergies = combine(
        allRepository.userFoodAllergies,
        _userFoodAllergies
    ) { listFoodAllergies, _ ->
        listFoodAllergies
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * This when has no else branch, so it must cover null and every UserBelvoTo. Adding a
     * mode requires a branch here.
     */
    val userCommented = combine(
        _gender,
        _userBelvoTo
    ) { gender, belvoTo ->
        return@combine when (belvoTo) {
            null -> null
            // GainWeight and LoseWeight texts also depend on gender: male gets one string and
            // every other gender gets the other.
            UserBelvoTo.GainWeight -> when (gender) {
                UserGender.male -> context.getString(R.string.post_workout_dinner)
                else -> context.getString(R.string.enjoy_classic_foods)
            }

            UserBelvoTo.LoseWeight -> when (gender) {
                UserGender.male -> context.getString(R.string.women_easy)
                else -> context.getString(R.string.men_value_women)
            }

            UserBelvoTo.MaintainWeight -> context.getString(R.string.build_discipline_and_mental_strength)
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Headline for the chosen goal: the amount to lose or add, then the week count. Both
     * differences are in kg, and the imperial branch converts them with toLb and truncate(1). Each
     * else branch covers a null goal type and shows --.
     */
    val titleGoal = combine(
        userBelvoTo,
        _unit,
        weight,
        weightGoal,
        week
    ) { belvoTo, unit, weight, weightGoal, week ->
        val poundsMale = weight - weightGoal.safeValue
        // The two values are weight minus goal and goal minus weight, so for 80 and 72 they are 8
        // and −8. LoseWeight shows the first directly, and GainWeight passes the second through
        // positiveOrZero.
        val poundsFemale = weightGoal.safeValue - weight

        return@combine when (unit) {
            UNIT_METRICS -> {
                when (belvoTo) {
                    UserBelvoTo.LoseWeight -> "${context.getString(R.string.lose)} ${poundsMale.safeValue} kg\n${
                        context.getString(
                            R.string.in_week, week
                        )
                    }"

                    UserBelvoTo.GainWeight -> "${context.getString(R.string.add)} ${poundsFemale.positiveOrZero().safeValue} kg\n${
                        context.getString(
                            R.string.in_week,
                            week
                        )
                    }"

                    // MaintainWeight shows its value text through capitalized() instead of an
                    // amount.
                    UserBelvoTo.MaintainWeight -> belvoTo.value.capitalized()

                    else -> "--"
                }
            }

            else -> {
                when (belvoTo) {
                    UserBelvoTo.LoseWeight -> "${context.getString(R.string.lose)} ${poundsMale.safeValue.toLb().truncate(1)} lb\n${
                        context.getString(
                            R.string.in_week, week
                        )
                    }"

                    UserBelvoTo.GainWeight -> "${context.getString(R.string.add)} ${poundsFemale.positiveOrZero().safeValue.toLb().truncate(1)} lb\n${
                        context.getString(
                            R.string.in_week, week
                        )
                    }"

                    UserBelvoTo.MaintainWeight -> belvoTo.value.capitalized()

                    else -> "--"
                }
            }
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Today's date plus week weeks, formatted as day, short month and year in the default locale;
     * 20 weeks gives the date 140 days ahead. It is null while week is null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val timeGoalString = week.mapLatest {
        when (it) {
            null -> null
            else -> LocalDate.now().plusWeeks(it.toLong())
                .format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val detailCaloriesPerDay = detailKgPerWeek.mapLatest {
        null
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Applies the activity to te through tee, using UserActivityMode.sedentary() before an
     * activity is chosen, so a calorie figure exists on the earlier steps.
     */
    private val tee = combine(
        te, _userActivity
    ) { te, userActivity ->
        te.tee(
            activable = userActivity ?: UserActivityMode.sedentary()
        )
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Daily calorie figure, taken from tee.
     */
    val caloriesPerDay = combine(
        tee,
        detailCaloriesPerDay
    ) { tee, _ ->
        tee
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * safeValue covers a null figure before priceFormat formats the number.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val caloriesPerDayString = caloriesPerDay.mapLatest {
        "${it.safeValue.priceFormat()} kcal/day"
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Splits the daily calories with pcf according to the goal type; the macro flows below read
     * its first, second and third parts.
     */
    val pcf = combine(
        caloriesPerDay,
        _userBelvoTo
    ) { caloriesPerDay, belvoTo ->
        caloriesPerDay.pcf(belvoTo)
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Each macro flow passes the daily calories to macronutrientGramAndPercen on its part of pcf,
     * and yields null when pcf is null.
     */
    val proteinGramAndPercen = combine(
        pcf, caloriesPerDay
    ) { pcf, caloriesPerDay ->
        pcf?.first?.macronutrientGramAndPercen(caloriesPerDay.safeValue)
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    val carbGramAndPercen = combine(
        pcf, caloriesPerDay
    ) { pcf, caloriesPerDay ->
        pcf?.second?.macronutrientGramAndPercen(caloriesPerDay.safeValue)
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )


    val fatGramAndPercen = combine(
        pcf, caloriesPerDay
    ) { pcf, caloriesPerDay ->
        pcf?.third?.macronutrientGramAndPercen(caloriesPerDay.safeValue)
    }.flowOn(Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Sheet step; every update clamps it to 0..3.
     */
    private val _step = MutableStateFlow(0)
    val step = _step.asStateFlow()

    /**
     * Step 0 needs both a weight goal and a goal type, step 1 an activity, step 2 a diet type and
     * step 3 allergies; any other step gives false. Values are read by position, and without
     * flowOn the check runs in viewModelScope's context.
     */
    val enableNext = combine(
        step,
        userBelvoTo,
        userActivity,
        userDietType,
        userFoodAllergies,
        weightGoal
    ) { values ->
        val step = values[0] as Int
        val userBelvoTo = values[1]
        val userActivity = values[2]
        val userDietType = values[3]
        val userFoodAllergies = values[4]
        val weightGoal = values[5]
        when (step) {
            0 -> weightGoal != null && userBelvoTo != null
            1 -> userActivity != null
            2 -> userDietType != null
            3 -> userFoodAllergies != null
            else -> false
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = false
    )

    /**
     * Writes the initial gender and every later change to GENDER_RECENT_NEW for the ViewModel's
     * lifetime.
     */
    init {
        viewModelScope.launch {
            gender.collect { Hawk.put("GENDER_RECENT_NEW", it) }
        }
    }

    /**
     * Clearing both picks makes weightGoal null, which turns enableNext false on step 0.
     */
    fun resetWeightGoal() {
        _weightGoalKg.value = null
        _weightGoalLb.value = null
    }

    /**
     * Each branch launches in viewModelScope, so its work stops when the ViewModel is cleared.
     */
    fun onEvent(event: SheetEvent) {
        when (event) {
            is SheetEventA -> viewModelScope.launch {
                when (step.value) {
                    0 -> {
                        // Warns only when both the goal and the goal type are missing. If either
                        // is set, the info is upserted, with defaultWeight() used when weightGoal
                        // is null.
                        if (weightGoal.value == null && userBelvoTo.value == null) {
                            context.popupWarning(context.getString(R.string.enter_the_weight_you_want_to_achieve))
                        } else {
                            upsertUserInfoUC(
                                userInfo = UserInfo(
                                    gender = gender.value,
                                    yearOfBirth = year.value,
                                    unit = unit.value,
                                    tall.value,
                                    weight.value,
                                    weightGoal.value ?: defaultWeight(),
                                    bfp.value,
                                    userBelvoTo.value,
                                    userActivity.value ?: UserActivityMode.sedentary(),
                                    userDietType.value,
                                    userFoodAllergies.value
                                )
                            )
                        }
                    }

                    else -> {
                        // Later steps upsert the same UserInfo, then show a success popup and save
                        // age, gender and unit to Hawk; the step-0 path does none of these.
                        upsertUserInfoUC(
                            userInfo = UserInfo(
                                gender = gender.value,
                                yearOfBirth = year.value,
                                unit = unit.value,
                                tall.value,
                                weight.value,
                                weightGoal.value ?: defaultWeight(),
                                bfp.value,
                                userBelvoTo.value,
                                userActivity.value ?: UserActivityMode.sedentary(),
                                userDietType.value,
                                userFoodAllergies.value
                            )
                        )
                        popupInfo(context.getString(R.string.update_information_success))
                        Hawk.put("AGE_RECENT_NEW", age.value)
                        Hawk.put("GENDER_RECENT_NEW", gender.value)
                        Hawk.put("UNIT_RECENT_NEW", unit.value)
                    }
                }
            }

            is SheetEventB -> viewModelScope.launch {
                // Moving back stops at step 0; landing there resets the unit to
                // defaultUnit(context) without writing it to UNIT_RECENT_NEW.
                _step.update { (it - 1).coerceIn(0, 3) }
                if (_step.value == 0) _unit.value = defaultUnit(context)
            }

            is SheetEventC -> viewModelScope.launch {
                _userActivity.value = event.userActivity
            }

            is SheetEventD -> viewModelScope.launch {
                _userDietType.value = event.userDietType
            }

            is SheetEventE -> viewModelScope.launch {
                // Moving forward stops at step 3.
                _step.update { (it + 1).coerceIn(0, 3) }
            }
        }
    }

    /**
     * Moves the birth year by ten in either direction and saves the resulting age under
     * AGE_RECENT_NEW.
     */
    fun onEvent(event: FlowEvent) {
        when (event) {
            is FlowEventA -> {
                viewModelScope.launch {
                    // Moving the year back ten raises the age by ten, and the guard keeps the year
                    // from dropping below 0.
                    if (year.value >= 10) {
                        _year.value = (year.value) - 10
                        Hawk.put(
                            "AGE_RECENT_NEW",
                            Calendar.getInstance()[Calendar.YEAR] - _year.value
                        )
                    }
                }
            }

            is FlowEventB -> {
                viewModelScope.launch {
                    // The guard keeps the stepped year from passing the current year.
                    if (year.value + 10 <= Calendar.getInstance()[Calendar.YEAR]) {
                        _year.value = (year.value) + 10
                        Hawk.put(
                            "AGE_RECENT_NEW",
                            Calendar.getInstance()[Calendar.YEAR] - _year.value
                        )
                    }
                }
            }
        }
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEventA -> {
                viewModelScope.launch {
                    // Index 0 moves the birth year back one, raising the age by one; any other
                    // index moves it forward one. These single steps have no bounds, unlike
                    // FlowEvent.
                    if (event.index == 0) {
                        _year.value = (year.value) - 1
                        Hawk.put(
                            "AGE_RECENT_NEW",
                            Calendar.getInstance()[Calendar.YEAR] - _year.value
                        )
                    } else {
                        _year.value = (year.value) + 1
                        Hawk.put(
                            "AGE_RECENT_NEW",
                            Calendar.getInstance()[Calendar.YEAR] - _year.value
                        )
                    }
                }
            }

            is UiEventB -> {
                // In imperial mode only _tallFt is written and _tallIn keeps its value, so the
                // inches part of tall stays the same.
                viewModelScope.launch {
                    when (unit.value) {
                        UNIT_METRICS -> _tallCm.value = event.number
                        else -> {
                            _tallFt.value = event.number
                        }
                    }
                }
            }

            is UiEventC -> {
                // Adds event.r to the height field for the current unit with no range applied.
                viewModelScope.launch {
                    when (unit.value) {
                        UNIT_METRICS -> _tallCm.value += event.r
                        else -> _tallFt.value += event.r
                    }
                }
            }

            is UiEventD -> {
                // Makes the same adjustment as UiEventC.
                viewModelScope.launch {
                    when (unit.value) {
                        UNIT_METRICS -> _tallCm.value += event.r
                        else -> _tallFt.value += event.r
                    }
                }
            }

            is UiEventE -> {
                // Sets the weight field for the current unit and leaves the other unit's field as
                // it was.
                viewModelScope.launch {
                    when (unit.value) {
                        UNIT_METRICS -> _weightKg.value = event.r
                        else -> _weightLb.value = event.r
                    }
                }
            }

            is UiEventF -> {
                // Adds event.r to the current unit's weight field without bounds.
                viewModelScope.launch {
                    when (unit.value) {
                        UNIT_METRICS -> _weightKg.value += event.r
                        else -> _weightLb.value += event.r
                    }
                }
            }
        }
    }

    fun onEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEventA -> viewModelScope.launch {
                // Nothing is converted on a switch; the derived flows simply read the other unit's
                // source fields.
                _unit.value = event.unit
                Hawk.put("UNIT_RECENT_NEW", event.unit)
            }
        }
    }

    fun onEvent(event: DialogEvent) {
        when (event) {
            is DialogEventA -> viewModelScope.launch {
                // MaintainWeight gets a zero rate, which makes week null and detailKgPerWeekString
                // show the maintain message; any other goal type resets the rate to null. The goal
                // type is then stored and the step advanced, clamped to 3.
                _detailKgPerWeek.value = when (event.userBelvoTo) {
                    UserBelvoTo.MaintainWeight -> 0.0
                    else -> null
                }
                _userBelvoTo.value = event.userBelvoTo
                _step.update { (it + 1).coerceIn(0, 3) }
            }
        }
    }

    fun onEvent(event: PickerEvent) {
        when (event) {
            is PickerEventA -> viewModelScope.launch {
                // Writes the pick only into the current unit's field, so a pick made in the other
                // unit stays as it was.
                when (unit.value) {
                    UNIT_METRICS -> _weightGoalKg.value = event.weightGoal
                    else -> _weightGoalLb.value = event.weightGoal
                }
            }
        }
    }

    fun onEvent(event: InputEvent) {
        when (event) {
            is InputEventA -> viewModelScope.launch {
                // Sets the current unit's height field; in imperial mode this is the feet value.
                when (unit.value) {
                    UNIT_METRICS -> _tallCm.value = event.newTall
                    else -> _tallFt.value = event.newTall
                }
            }
        }
    }

    fun onEvent(event: NavEvent) {
        when (event) {
            is NavEventA -> viewModelScope.launch {
                _userFoodAllergies.value = event.userFoodAllergies
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun onEvent(event: MealEvent) {
        when (event) {
            is MealEventA -> {
                viewModelScope.launch {
                    when {
                        // On step 0, a missing goal warns that it is required. With a goal, the
                        // message depends on whether it is above the current weight (gain) or not
                        // (lose), with the weight passed through removeSuffixKg. Other steps show
                        // the set-up message.
                        step.value == 0 && weightGoal.value == null -> context.popupWarning(
                            context.getString(R.string.cal_weight_required)
                        )

                        step.value == 0 -> context.popupWarning(
                            if (weightGoal.value.safeValue > weight.value) context.getString(
                                R.string.cal_message_gain_weight, weight.value.removeSuffixKg()
                            )
                            else context.getString(
                                R.string.cal_message_lose_weight, weight.value.removeSuffixKg()
                            )
                        )

                        else -> context.popupWarning(context.getString(R.string.set_it_up))
                    }
                }
            }
            // Saving must finish even if the screen is closed meanwhile.
            MealEventB -> {
                // Inserts through allRepository.insertUserInfo rather than the upsert use case;
                // the Hawk writes, including FINISH_ONBOARD, run only after the insert returns
                // without throwing.
                GlobalScope.launch {
                    allRepository.insertUserInfo(
                        userInfo = UserInfo(
                            gender = gender.value,
                            yearOfBirth = year.value,
                            unit = unit.value,
                            tall.value,
                            weight.value,
                            weightGoal.value ?: defaultWeight(),
                            bfp.value,
                            userBelvoTo.value,
                            userActivity.value ?: UserActivityMode.sedentary(),
                            userDietType.value,
                            userFoodAllergies.value
                        )
                    )
                    Hawk.put("AGE_RECENT_NEW", age.value)
                    Hawk.put("GENDER_RECENT_NEW", gender.value)
                    Hawk.put("UNIT_RECENT_NEW", unit.value)
                    Hawk.put("FINISH_ONBOARD", true)
                }
            }
            is MealEventC -> {
                viewModelScope.launch {
                    // Because step stays within 0..3, this advances through steps 0 to 2 and runs
                    // the final save on step 3 instead of advancing.
                    if (step.value <= 2) {
                        _step.update { (it + 1).coerceIn(0, 3) }
                    } else {
                        onEvent(MealEventB)
                    }
                }

            }
        }
    }
}
