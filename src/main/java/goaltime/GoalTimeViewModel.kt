/*
 * Derives the goal-time screen state from the repository's body metrics flow and a user-chosen
 * week count. Each public StateFlow is computed on Dispatchers.Default, starts as null, and stays
 * shared until 5 seconds after its last subscriber leaves. onEvent is the only input: WeekSelected
 * writes selectedWeeks, which feeds weekRange, weekOptions and belvoToAndWeight. Every derived
 * flow yields null while the body metrics are null.
 */
package goaltime

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import repository.AllRepository

import com.android.ntduc.baseui.BaseViewModel

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus

import app.notification2.UnitConverter.formatDouble

import app.model.WeekValueItem

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

class GoalTimeViewModel(application: Application, allRepository: AllRepository) : BaseViewModel(application) {
    private val user = allRepository.bodyMetricsFlow

    private val selectedWeeks = MutableStateFlow(0)

    /**
     * The healthy range is the Normal BMI bounds multiplied by height squared, with height
     * converted from centimetres to metres; for example, 170 cm multiplies each bound by 2.89. The
     * result is passed as max, min, and then their mean.
     */
    val healthyWeightRange: StateFlow<HealthyWeight?> = user
        .mapLatest {
            if (it == null) {
                return@mapLatest null
            }

            val bmiNormal = BMIStatus.Normal
            val a = bmiNormal.startValue!! * (it.tallCurrent / 100.0).pow(2.0)
            val b = bmiNormal.endValue!! * (it.tallCurrent / 100.0).pow(2.0)

            // Each bound goes through formatDouble's string form and is parsed back, so the stored
            // numbers match their formatted text.
            val min = formatDouble(a).toDouble()
            val max = formatDouble(b).toDouble()

            HealthyWeight(
                max,
                min,
                (max + min) / 2
            )
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Passes the selected week count through only while body metrics exist; otherwise it emits
     * null.
     */
    val weekRange: StateFlow<Int?> =
        combine(user, selectedWeeks) { user, selectedWeeks ->
            if (user == null) {
                return@combine null
            }
            selectedWeeks
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Recomputes the same healthy range as healthyWeightRange, then builds the week options from
     * it.
     */
    val weekOptions = combine(user, weekRange) { user, index ->
        if (user == null || index == null) {
            return@combine null
        }

        val bmiNormal = BMIStatus.Normal
        val a = bmiNormal.startValue!! * (user.tallCurrent / 100.0).pow(2.0)
        val b = bmiNormal.endValue!! * (user.tallCurrent / 100.0).pow(2.0)

        val min = formatDouble(a).toDouble()
        val max = formatDouble(b).toDouble()

        val weightHealthy = HealthyWeight(
            max,
            min,
            (max + min) / 2
        )
        val currentWeight = user.weightStart

        // Gaining aims at the average if below it, else at the max, else at current + 3 once at or
        // above the max (current 75 with max 72 gives 78). Losing mirrors this with current − 3
        // below the min, and a result of 0 or less yields null.
        val targetWeight = when (user.belvoTo.id) {
            UserBelvoTo.weightMaintain.id -> {
                currentWeight
            }
            UserBelvoTo.weightGain.id -> {
                if (currentWeight < weightHealthy.average) weightHealthy.average
                else {
                    if (currentWeight >= weightHealthy.max) currentWeight + 3 else weightHealthy.max
                }
            }
            UserBelvoTo.weightLoss.id -> {
                if (currentWeight > weightHealthy.average) weightHealthy.average
                else {
                    if (currentWeight <= weightHealthy.min) {
                        (currentWeight - 3).takeIf { it > 0 } ?: return@combine null
                    } else {
                        weightHealthy.min
                    }
                }
            }
            else -> {
                return@combine null
            }
        }

        // An unchanged target (always the case for maintain) means no week options.
        val listWeek = if (targetWeight == currentWeight) {
            ResultBelvoTo.KeepCalories
        } else {
            val alpha = 7700
            val beta = 600
            // Converts the weight gap to weeks at 7700 kcal per kg and 600 kcal per day; a 10 kg
            // gap gives 10 × 7700 / 600 / 7 ≈ 18.33, so 18. minDay and maxDay are equal, so the
            // range holds exactly one week.
            val day = abs(currentWeight - targetWeight) * alpha / beta / 7
            val minDay = day.roundToInt()
            val maxDay = day.roundToInt()

            val calorieMode = if (user.belvoTo.id == UserBelvoTo.weightLoss.id) {
                BelvoTo.LoseWeight((-beta).toFloat(), (-beta).toFloat())
            } else {
                BelvoTo.GainWeight(beta.toFloat(), beta.toFloat())
            }

            ResultBelvoTo.ChangeCalories(calorieMode, minDay..maxDay)
        }

        // Each week in the range becomes an item, marked selected when it equals the chosen week
        // count.
        when (listWeek) {
            is ResultBelvoTo.KeepCalories -> emptyList()
            is ResultBelvoTo.ChangeCalories -> listWeek.listWeek.toList().map {
                WeekValueItem(it, it == index)
            }.sortedBy { it.week }
        }
    }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val belvoToAndWeight: StateFlow<Pair<BelvoTo, Double>?> = combine(
        user,
        selectedWeeks
    ) { user, selectedWeeks ->
        if (user == null) {
            return@combine null
        }

        // Turns weeks into kilograms at 600 kcal per day and 7700 kcal per kg, so 18 weeks gives
        // 18 × 7 × 600 / 7700 ≈ 9.82 kg. Any goal other than weight loss, including maintain, gets
        // GainWeight.
        val weightChange = selectedWeeks * 7 * 600.0 / 7700
        val calorieMode = if (user.belvoTo.id == UserBelvoTo.weightLoss.id) {
            BelvoTo.LoseWeight(-600f, -600f)
        } else {
            BelvoTo.GainWeight(600f, 600f)
        }
        calorieMode to weightChange
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun onEvent(event: GoalTimeEvent) {
        when (event) {
            is WeekSelected -> {
                // The update runs in a coroutine on viewModelScope, so dependent flows see the new
                // count after this call returns.
                viewModelScope.launch {
                    selectedWeeks.update { event.weeks }
                }
            }
            GoalTimeConfirm -> {
                // the fragment navigates back by itself
            }
        }
    }
}
