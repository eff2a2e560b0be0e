/*
 * Exposes the meal page's state as flows derived from one AllRepository. Some pass through
 * unchanged and most are mapped to nullable label strings by formatter objects built with this
 * view model. combinedStateFlow feeds the raw snacks, total and protein flows, in that order, to
 * macroProgress as its carb, protein and fat inputs. It holds the result in a StateFlow that
 * starts at null and keeps its upstream alive for five seconds after the last collector leaves.
 * Writes go the other way, through handleEvent.
 */
package app.flow

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.base.AppResources
import repository.AllRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class MyMealsViewModel(
    application: Application,
    val allRepository: AllRepository

) : AppResources(application) {

    @JvmField
    val foodStateFlow = allRepository.foodsByCreatorFlow
    @JvmField
    val lanmeTixFlow = allRepository.lanmeTixFlow


    /**
     * mapLatest cancels a transform still running when a newer value arrives, so a slow mapping
     * never emits a stale result after a fresh one.
     */
    @JvmField
    val selectedMealFlow = allRepository.selectedDayFoodsFlow.mapLatest(MealFoodMapper()::map)

    /**
     * Each formatter is used as a suspend function from a nullable number to a nullable label. The
     * cast fixes that type for mapLatest.
     */
    @JvmField
    val addFoodFlow = allRepository.selectedDayLunchFlow.mapLatest(IntValueLabelCollector(this, null) as suspend (Int?) -> String?)

    @JvmField
    val lanmeTixStateFlow = allRepository.selectedDayBreakfastFlow
    @JvmField
    val mealsStateFlow = allRepository.selectedDayDinnerFlow

    /**
     * breakfastFlow reads selectedDaySnacksFlow. Each property below likewise takes the repository
     * flow named on its right, whatever its own name says.
     */
    @JvmField
    val breakfastFlow =
        allRepository.selectedDaySnacksFlow.mapLatest(PercentLabelFormatter(this, null) as suspend (Double?) -> String?)

    @JvmField
    val breakfastSnackFlow =
        allRepository.selectedDayTotalFlow.mapLatest(PercentBadgeFormatter(this, null) as suspend (Double?) -> String?)

    @JvmField
    val lunchFlow =
        allRepository.selectedDayProteinFlow.mapLatest(PercentSummaryFormatter(this, null) as suspend (Double?) -> String?)

    @JvmField
    val afternoonSnackFlow =
        allRepository.selectedDayFatFlow.mapLatest(PercentHintFormatter(this, null) as suspend (Double?) -> String?)

    @JvmField
    val dinnerFlow =
        allRepository.selectedDayCarbsFlow.mapLatest(PercentFooterFormatter(this, null) as suspend (Double?) -> String?)

    @JvmField
    val eveningSnackFlow =
        allRepository.selectedDayFiberFlow.mapLatest(PercentCaptionFormatter(this, null) as suspend (Double?) -> String?)


    /**
     * These three hand the formatter object straight to mapLatest with no cast, so it serves as
     * the transform as it stands.
     */
    @JvmField
    val totalCaloriesFlow =
        allRepository.selectedDaySugarFlow.mapLatest(SupportStatement(this))

    @JvmField
    val proteinFlow =
        allRepository.selectedDaySodiumFlow.mapLatest(CalorieItem(this))

    @JvmField
    val carbsFlow =
        allRepository.selectedDayWaterFlow.mapLatest(PercentProgressFormatter(this))


    @JvmField
    val fatFlow =
        allRepository.selectedDayMealsFlow.mapLatest(DoubleValueLabelUpdater(this, null) as suspend (Double?) -> String?)

    @JvmField
    val fiberFlow =
        allRepository.selectedDayStatsFlow.mapLatest(PercentTipFormatter(this, null) as suspend (Double?) -> String?)

    @JvmField
    val sugarFlow =
        allRepository.selectedDayHistoryFlow.mapLatest(PercentNoteFormatter(this, null) as suspend (Double?) -> String?)

    @JvmField
    val sodiumFlow =
        allRepository.selectedDayGoalFlow.mapLatest(DoubleValueLabelCollector(this, null) as suspend (Double?) -> String?)

    // Combines the raw repository flows, not the formatted ones above
    @JvmField
    val combinedStateFlow = combine(
        allRepository.selectedDaySnacksFlow,
        allRepository.selectedDayTotalFlow,
        allRepository.selectedDayProteinFlow
    ) { breakfast, breakfastSnack, lunch ->
        macroProgress(breakfast, breakfastSnack, lunch)
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    /**
     * Returns at once. The update runs later on viewModelScope and is cancelled if the view model
     * is cleared first.
     */
    fun handleEvent(event: SetMealSelected) {
        viewModelScope.launch { LanmeTixUpdater(this@MyMealsViewModel, event).update() }
    }

}

/**
 * The macro ring of the meal page: carbohydrate, protein and fat as stacked shares of the meal's
 * macro calories (4, 4 and 9 kcal a gram), in percent, each with its colour. Keys 0, 1 and 2 are
 * carbohydrate, protein and fat; each value is the running total, so the ring shows all three.
 */
private fun macroProgress(carb: Double?, protein: Double?, fat: Double?): HashMap<Int, Pair<Float, Int>> {
    // Null grams count as zero. With carb 50 g, protein 25 g and fat 20 g, the kcal are 200, 100
    // and 180, for a total of 480, giving ring values of about 41.7, 62.5 and 100.
    val carbKcal = (carb ?: 0.0) * 4
    val proteinKcal = (protein ?: 0.0) * 4
    val fatKcal = (fat ?: 0.0) * 9
    val total = carbKcal + proteinKcal + fatKcal
    // When the total is zero or below, every key gets 0f instead of the NaN that 0/0 would produce
    // when all inputs are null or zero.
    val share = { kcal: Double -> if (total <= 0.0) 0f else (kcal * 100 / total).toFloat() }
    return hashMapOf(
        0 to Pair(share(carbKcal), Color.parseColor("#F5A623")),
        1 to Pair(share(carbKcal + proteinKcal), Color.parseColor("#4A90E2")),
        2 to Pair(share(carbKcal + proteinKcal + fatKcal), Color.parseColor("#7ED321"))
    )
}
