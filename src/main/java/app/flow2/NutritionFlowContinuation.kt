/*
 * Groups suspend extension functions on FlowCollector, and each one computes a single value and
 * emits it once to the collecting flow. The validation helpers reduce form input to a Boolean.
 * emitTargetWeight derives a goal weight in kilograms from the goal, the unit mode and any saved
 * targets. The remaining helpers build their result inside withContext(Dispatchers.IO) and then
 * emit it on the caller's context. The functions share no state, so they can be called in any
 * order.
 */
package app.flow2

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.adapter.FoodSelectedV2
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import app.notification2.UnitConverter
import app.deletefood.FoodSelectionMerge
import app.deletefood.FoodSelectionMergeAll
import app.calories.ui2.PairCreator
import app.calories.ui2.PercentCalculator
import app.calories.ui2.ColorIndicatorMapper
import app.calories.ui2.MealSummaryLoader
import app.dialog2.DialogLoader
import app.dialog2.DialogSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.pow

/**
 * Emits true only when the title and portion text have non-blank content, a recipe is chosen, and
 * both numbers are strictly positive. Because of trim, whitespace-only text counts as empty.
 */
inline suspend fun FlowCollector<Boolean>.isFoodInputValid(
    title: String,
    recipe: GroupFoodSelected?,
    portionText: String,
    maxAmountOfEatingPerDay: Double,
    eatenPortions: Double
) {
    emit(title.trim().isNotEmpty() && recipe != null && portionText.trim().isNotEmpty() && maxAmountOfEatingPerDay > 0.0 && eatenPortions > 0.0)
}

/**
 * Applies the same title and recipe rule as isFoodInputValid, but requires at least one selected
 * food instead of portion numbers.
 */
inline suspend fun FlowCollector<Boolean>.isFoodSelectionValid(
    title: String,
    recipe: GroupFoodSelected?,
    subList: List<FoodSelectedV2>
) {
    emit(title.trim().isNotEmpty() && recipe != null && subList.isNotEmpty())
}

inline suspend fun FlowCollector<Double?>.emitTargetWeight(
    heightCm: Double,
    weightKg: Double,
    belvoTo: UserBelvoTo?,
    unitMode: UnitMode,
    targetWeightKg: Double?,
    targetWeightLb: Double?
) {
    val targetWeight: Double? = if (belvoTo == null) {
        null
    } else if (belvoTo.id == UserBelvoTo.weightMaintain.id &&
        weightKg == when (unitMode) {
            UnitMode.Metric -> targetWeightKg?.let { UnitConverter.formatDouble(it).toDoubleOrNull() }
            UnitMode.Imperial -> targetWeightLb?.let { UnitConverter.formatDouble(UnitConverter.poundsToKg(it)).toDoubleOrNull() }
        }
    ) {
        weightKg
    } else if (unitMode is UnitMode.Metric && targetWeightKg != null) {
        UnitConverter.formatDouble(targetWeightKg).toDoubleOrNull()
    } else if (unitMode is UnitMode.Imperial && targetWeightLb != null) {
        UnitConverter.formatDouble(UnitConverter.poundsToKg(targetWeightLb)).toDoubleOrNull()
    } else {
        // No saved target: aim for the middle of the normal BMI range, or move 3 kg toward the goal
        val normalMid = (BMIStatus.Normal.startValue!! + BMIStatus.Normal.endValue!!) / 2
        val heightM = heightCm / 100
        // The BMI class of the current weight decides between jumping to the normal-range midpoint
        // and stepping only 3 kg.
        val bmiStatus = BMIStatus.get(UserInfoUtils.getBmi(heightCm, weightKg))
        if (belvoTo.id == UserBelvoTo.weightLoss.id) {
            if (bmiStatus in listOf(
                    BMIStatus.OverWeight,
                    BMIStatus.ObeseClassI,
                    BMIStatus.ObeseClassII,
                    BMIStatus.ObeseClassIII
                )
            ) {
                // Gives the weight that would hit the midpoint BMI at this height; for example,
                // 170 cm gives 2.89 times that midpoint.
                UnitConverter.formatDouble(heightM.pow(2) * normalMid).toDoubleOrNull()
            } else {
                // For example, 31.5 kg minus 3 gives 28.5, which is raised to the 30.0 floor.
                UnitConverter.formatDouble((weightKg - 3).coerceAtLeast(30.0)).toDoubleOrNull()
            }
        } else if (belvoTo.id == UserBelvoTo.weightGain.id) {
            if (bmiStatus in listOf(
                    BMIStatus.Underweight,
                    BMIStatus.SeverelyUnderweight,
                    BMIStatus.VerySeverelyUnderweight
                )
            ) {
                UnitConverter.formatDouble(heightM.pow(2) * normalMid).toDoubleOrNull()
            } else {
                // For example, 498 kg plus 3 gives 501, which is capped at 500.0.
                UnitConverter.formatDouble((weightKg + 3).coerceAtMost(500.0)).toDoubleOrNull()
            }
        } else {
            // A goal other than loss or gain, with no saved target for the current unit mode, ends
            // here as null.
            null
        }
    }
    emit(targetWeight)
}

/**
 * Pages 4, 5, 8, 9 and 10 require their selection or weight to be non-null. Pages 1 to 3, 6, 7 and
 * 11 to 14 pass unconditionally, and any other index, including 0, emits false.
 */
inline suspend fun FlowCollector<Boolean>.isProfileComplete(
    pageIndex: Int,
    selectedCalorieMode: UserBelvoTo?,
    selectedUserActivity: UserActivity?,
    selectedUserDietType: UserDietType?,
    selectedUserFoodAllergies: UserFoodAllergies?,
    recentWeight: Double?
) {
    emit(
        when (pageIndex) {
            in 1..3 -> true
            4 -> selectedCalorieMode != null
            5 -> recentWeight != null
            6 -> true
            7 -> true
            8 -> selectedUserActivity != null
            9 -> selectedUserDietType != null
            10 -> selectedUserFoodAllergies != null
            in 11..14 -> true
            else -> false
        }
    )
}

/**
 * Works like isFoodSelectionValid, but `it` must also be strictly above zero, so 0.0, negatives
 * and NaN fail.
 */
inline suspend fun FlowCollector<Boolean>.isFoodNameAndCollectionValid(
    title: String,
    recipe: GroupFoodSelected?,
    it: Double,
    subList: List<FoodSelectedV2>
) {
    emit(title.trim().isNotEmpty() && recipe != null && subList.isNotEmpty() && it > 0.0)
}

/**
 * Exceptions thrown while constructing the merge inside withContext propagate to the collector
 * instead of emitting.
 */
inline suspend fun FlowCollector<FoodSelectionMerge>.emitFoodSelectionMerge(vararg f: List<*>) {
    emit(withContext(Dispatchers.IO) { FoodSelectionMerge(*f) })
}

inline suspend fun FlowCollector<FoodSelectionMergeAll>.emitFoodSelectionMergeAll(vararg f: List<*>) {
    emit(withContext(Dispatchers.IO) { FoodSelectionMergeAll(*f) })
}

/**
 * The three Array<Int> helpers share this pattern and differ only in the constructor called and
 * the element type emitted.
 */
inline suspend fun FlowCollector<List<Pair<Double, Int>>>.emitPairs(f: Array<Int>) {
    emit(withContext(Dispatchers.IO) { PairCreator(f) })
}

inline suspend fun FlowCollector<List<Double>>.emitPercentages(f: Array<Int>) {
    emit(withContext(Dispatchers.IO) { PercentCalculator(f) })
}

inline suspend fun FlowCollector<List<Triple<Int, Int, Int>>>.emitColorIndicators(f: Array<Int>) {
    emit(withContext(Dispatchers.IO) { ColorIndicatorMapper(f) })
}

inline suspend fun FlowCollector<Any?>.emitMealSummary(vararg f: List<*>) {
    emit(withContext(Dispatchers.IO) { MealSummaryLoader(*f) })
}

/**
 * Both dialog helpers take Any? arguments and emit an untyped result, so collectors have to cast
 * it themselves.
 */
inline suspend fun FlowCollector<Any?>.emitDialogLoad(vararg f: Any?) {
    emit(withContext(Dispatchers.IO) { DialogLoader(*f) })
}

inline suspend fun FlowCollector<Any?>.emitDialogSave(vararg f: Any?) {
    emit(withContext(Dispatchers.IO) { DialogSaver(*f) })
}
