package app.profile

import app.calorie.tracking.CalorieEstimateFunction
import app.calorie.tracking.DailyCalorieUpdate
import app.calorie.tracking.UnitPreferences
import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.tracker.mealpage.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The combine and map bodies of [UserInfoViewModel]'s flows, under the names the view model gives
 * them. Where the tree holds the body as a Java coroutine lambda (IdealWeightCalculator,
 * BmrCalculator, HeightToWeightLambda, CaloriesPerDayCoroutine, PercentagePairCoroutine,
 * CalorieEstimateFunction), the class here runs that lambda.
 */

/** Runs a Java coroutine body that takes its arguments and then the continuation. */
suspend fun runBody(body: Any, vararg args: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        when (args.size) {
            1 -> (body as Function2<Any?, Any?, Any?>)(args[0], continuation)
            2 -> (body as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], continuation)
            else -> (body as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], continuation)
        }
    }

/** One option of a page's list, and whether it is the one picked. */
data class Selectable<T>(val item: T, val isSelected: Boolean)

/**
 * Marks the picked option of a page's list: gender (0), activity (1), diet type (2), goal (3).
 * A null pick leaves every option unpicked.
 */
class SelectableListFunction<T, S>(val kind: Int, val owner: UserInfoViewModel) : suspend (List<T>, S) -> List<Selectable<T>> {
    override suspend fun invoke(options: List<T>, picked: S): List<Selectable<T>> {
        val current: Any? = if (picked is SelectUserDietType) picked.userDietType else picked
        return options.map { Selectable(it, it == current) }
    }
}

/** The height as typed, in its unit ("5 ft 9 in" or "175 cm"). */
class BmiFlowFunction(val arity: Int) : suspend (UnitMode, Double, Int, Int) -> String? {
    override suspend fun invoke(unitMode: UnitMode, cm: Double, feet: Int, inches: Int): String? =
        HeightLabelFunction()(unitMode, cm, feet, inches)
}

/** The weight as typed, in its unit ("70 kg" or "154.3 lb"). */
class BmiDisplayFunction(val arity: Int) : suspend (UnitMode, Double, Double) -> String {
    override suspend fun invoke(unitMode: UnitMode, kg: Double, pounds: Double): String =
        UnitWeightLabelLambda(unitMode, kg, pounds)
}

/** The BMI of height (cm) and weight (kg), IdealWeightCalculator's body. */
class TargetCalorieFunction(val arity: Int) : suspend (Double, Double) -> Double {
    override suspend fun invoke(cm: Double, kg: Double): Double =
        runBody(IdealWeightCalculator(arity, null), cm, kg) as Double
}

/** Body fat (%) from the BMI, gender and age, BmrCalculator's body. */
class CalorieAdjustFunction(val arity: Int) : suspend (Double, UserGender, Int) -> Double {
    override suspend fun invoke(bmi: Double, gender: UserGender, age: Int): Double =
        runBody(BmrCalculator(arity, null), bmi, gender, age) as Double
}

/** Energy spent at rest from age, gender, height and weight. */
class SummaryFunction(val arity: Int) : suspend (Int, UserGender, Double, Double) -> Double? {
    override suspend fun invoke(age: Int, gender: UserGender, cm: Double, kg: Double): Double? =
        DailyCalorieUpdate.energyExpenditure(age, gender, cm, kg)
}

/** The advice for the BMI band, with the weight and gender it reads. */
class CalorieGoalFunction(val owner: UserInfoViewModel) : suspend (Double, Double, UserGender) -> String? {
    override suspend fun invoke(bmi: Double, bodyFat: Double, gender: UserGender): String? =
        BmiAdvice(owner.context)(bmi, owner.weightFlow.value, gender)
}

/** The BMI gauge's needle, HeightToWeightLambda's body. */
class MacroFunction(val arity: Int) : suspend (Double) -> Any? {
    override suspend fun invoke(bmi: Double): Any? = runBody(HeightToWeightLambda(arity, null), bmi)
}

/** The healthy weight range for a height (cm). */
class DailyPlanFunction(val arity: Int) : suspend (Double) -> HealthyWeight {
    override suspend fun invoke(cm: Double): HealthyWeight = HealthyWeightCalculator(cm).calculate()
}

/**
 * One of carbohydrate (0), fat (1) or protein (2) for the finish page's rings: its grams and its
 * share of the day's calories (%), PercentagePairCoroutine's body. That body reads the grams first
 * and their calories three places on, so the plan's split (shares first, grams after) is handed
 * over in that order.
 */
class PlanTargetFunction(val arity: Int, val kind: Int) : suspend (Any?, Int?) -> Any? {
    override suspend fun invoke(pcf: Any?, calories: Int?): Any? =
        if (pcf == null || calories == null) null
        else (pcf as DoubleArray).let { split ->
            val byGrams = doubleArrayOf(split[3], split[4], split[5], split[0] * calories / 100, split[1] * calories / 100, split[2] * calories / 100)
            runBody(PercentagePairCoroutine(arity, null, kind), byGrams, calories)
        }
}

/** The plan's kilograms a week: the pace picked, or 0 (keep the weight) until one is. */
class DietDetailFunction(val arity: Int) : suspend (SelectUserDietType?, Double?) -> Double? {
    override suspend fun invoke(dietType: SelectUserDietType?, kgPerWeek: Double?): Double? = kgPerWeek ?: 0.0
}

/** Kilograms a week in the unit ("0.5 kg" or "1.1 lb"). */
class DietDetailDisplayFunction(val owner: UserInfoViewModel) : suspend (Double?, UnitMode) -> String? {
    override suspend fun invoke(kgPerWeek: Double?, unitMode: UnitMode): String? =
        kgPerWeek?.let { UnitWeightLabelLambda(unitMode, it, UnitConverter.kgToPounds(it)) }
}

/** The calories a day that the weekly change takes, as a whole number. */
class DietDetailLabelFunction(val owner: UserInfoViewModel) : suspend (Double?) -> String? {
    override suspend fun invoke(kgPerWeek: Double?): String? =
        kgPerWeek?.let { UserInfoUtils.calculateDetailCaloriesPerDay(it).toInt().toString() }
}

/** The weight the weekly change reaches: the target weight, else the current weight. */
class PendingResultFunction(val arity: Int) : suspend (Double, Double?, Double?) -> Double? {
    override suspend fun invoke(kg: Double, target: Double?, kgPerWeek: Double?): Double? =
        if (kgPerWeek == null) null else target ?: kg
}

/** The reached weight as text. */
class PendingResultLabelFunction(val owner: UserInfoViewModel) : suspend (Double?) -> String? {
    override suspend fun invoke(kg: Double?): String? = kg?.let { UnitConverter.formatDouble(it) }
}

/** The target options, the picked one marked. */
class TargetListFunction(val owner: UserInfoViewModel) : suspend (List<String>, String?) -> List<Selectable<String>> {
    override suspend fun invoke(options: List<String>, picked: String?): List<Selectable<String>> =
        options.map { Selectable(it, it == picked) }
}

/** The diet type picked, or none; the gender is read along so the page redraws on it. */
class GenderDietFunction(val owner: UserInfoViewModel) : suspend (UserGender, SelectUserDietType?) -> UserDietType? {
    override suspend fun invoke(gender: UserGender, dietType: SelectUserDietType?): UserDietType? = dietType?.userDietType
}

/**
 * The goal date of the finish page's rows: today plus the whole weeks the pace takes from the
 * weight to the target (rounded up), or null without a target, a pace or a change.
 */
class PreviewFunction(val owner: UserInfoViewModel) : suspend (SelectUserDietType?, UnitMode, Double, Double?, Double?) -> String? {
    override suspend fun invoke(dietType: SelectUserDietType?, unitMode: UnitMode, kg: Double, target: Double?, kgPerWeek: Double?): String? {
        if (target == null || kgPerWeek == null || kgPerWeek == 0.0 || target == kg) return null
        val date = AppUtils.startOfToday().apply { add(Calendar.WEEK_OF_YEAR, ceil(abs((target - kg) / kgPerWeek)).toInt()) }
        return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date.time)
    }
}

/** The BMI of the reached weight at the stored height, as the finish page shows it. */
class SavedPlanFunction(val arity: Int) : suspend (Double?) -> String? {
    override suspend fun invoke(kg: Double?): String? =
        kg?.let { UnitConverter.formatDouble(UserInfoUtils.getBmi(UnitPreferences.getTallRecent(), it)) }
}

/** Calories a day that kilograms a week take, CaloriesPerDayCoroutine's body. */
class DietDetailResultFunction(val arity: Int) : suspend (Double?) -> Double? {
    override suspend fun invoke(kgPerWeek: Double?): Double? =
        runBody(CaloriesPerDayCoroutine(arity, null), kgPerWeek) as Double?
}

/** The plan's daily budget as text ("1850"). */
class DailyTargetFunction(val owner: UserInfoViewModel) : suspend (Int?) -> String? {
    override suspend fun invoke(calories: Int?): String? = calories?.toString()
}

/** The target weight in the unit ("66.5 kg" or "146.6 lb"), as the finish page's rows show it. */
class ReadyCombineFunction : suspend (UnitMode, Double, Double?, Double?, Double?) -> String? {
    override suspend fun invoke(unitMode: UnitMode, kg: Double, target: Double?, kgPerWeek: Double?, entered: Double?): String? =
        target?.let { UnitWeightLabelLambda(unitMode, it, UnitConverter.kgToPounds(it)) }
}

/**
 * Flows over the profile's answers: kind 0 gives the BMI band at the target weight (height,
 * weight, target first), kind 1 the change from the current weight to the target (weight and
 * target third and fourth).
 */
class ProfileCombineFlow(val flows: Array<out Flow<Any?>>, val owner: UserInfoViewModel, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(*flows) { it }.collect { args ->
            collector.emit(
                if (kind == 0) (args[2] as Double?)?.let { BMIStatus.get(UserInfoUtils.getBmi(args[0] as Double, it)) }
                else (args[3] as Double?)?.let { it - (args[2] as Double) }
            )
        }
    }
}

/**
 * The answers' combined flows: mode 2 gives the target weight (kg): the one picked on the target
 * page (the sixth source), else the current weight given on the height and weight page (the
 * second), where the target ruler starts; mode 3 whether the shell's start may be pressed
 * (always: a next press on a step left empty stays on that step, OnboardClickListener).
 */
@Suppress("UNCHECKED_CAST")
class UserInfoCombineFlow<T>(val flows: Array<out Flow<Any?>>, val mode: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        combine(*flows) { it }.collect { args -> collector.emit((if (mode == 2) args[5] as Double? ?: args[1] as Double else true) as T) }
    }
}
