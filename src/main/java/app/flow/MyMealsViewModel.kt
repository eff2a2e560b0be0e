package app.flow

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.AppResources
import repository.AllRepository as FoodSearchViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The derived flows use mapLatest. When a new value arrives upstream, any formatting still running
 * for the previous value is cancelled, so slow formatters never publish stale labels.
 */
open class MyMealsViewModel(
    application: Application,
    val allRepository: FoodSearchViewModel

) : AppResources(application) {

    /**
     * These are exposed unchanged from the repository, with no formatting applied.
     */
    val foodStateFlow = allRepository.foodsByCreatorFlow
    val lanmeTixFlow = allRepository.lanmeTixFlow


    val selectedMealFlow = allRepository.selectedDayFoodsFlow.mapLatest(MealFoodMapper())

    val addFoodFlow = allRepository.selectedDayLunchFlow.mapLatest(IntValueLabelCollector(this))

    /**
     * These two are also passed through raw, unlike the formatted flows around them.
     */
    val lanmeTixStateFlow = allRepository.selectedDayBreakfastFlow
    val mealsStateFlow = allRepository.selectedDayDinnerFlow

    /**
     * Each property is fed by the repository flow written on its right. For example, breakfastFlow
     * is derived from selectedDaySnacksFlow, so check the source flow rather than the property
     * name.
     */
    val breakfastFlow =
        allRepository.selectedDaySnacksFlow.mapLatest(PercentLabelFormatter(this))

    val breakfastSnackFlow =
        allRepository.selectedDayTotalFlow.mapLatest(PercentBadgeFormatter(this))

    val lunchFlow =
        allRepository.selectedDayProteinFlow.mapLatest(PercentSummaryFormatter(this))

    val afternoonSnackFlow =
        allRepository.selectedDayFatFlow.mapLatest(PercentHintFormatter(this))

    val dinnerFlow =
        allRepository.selectedDayCarbsFlow.mapLatest(PercentFooterFormatter(this))

    val eveningSnackFlow =
        allRepository.selectedDayFiberFlow.mapLatest(PercentCaptionFormatter(this))


    val totalCaloriesFlow =
        allRepository.selectedDaySugarFlow.mapLatest(SupportStatement(this))

    val proteinFlow =
        allRepository.selectedDaySodiumFlow.mapLatest(CalorieItem(this))

    val carbsFlow =
        allRepository.selectedDayWaterFlow.mapLatest(PercentProgressFormatter(this))


    val fatFlow =
        allRepository.selectedDayMealsFlow.mapLatest(DoubleValueLabelUpdater(this))

    val fiberFlow =
        allRepository.selectedDayStatsFlow.mapLatest(PercentTipFormatter(this))

    val sugarFlow =
        allRepository.selectedDayHistoryFlow.mapLatest(PercentNoteFormatter(this))

    val sodiumFlow =
        allRepository.selectedDayGoalFlow.mapLatest(DoubleValueLabelCollector(this))

    // Combines the raw repository flows, not the formatted ones above
    val combinedStateFlow = combine(
        allRepository.selectedDaySnacksFlow,
        allRepository.selectedDayTotalFlow,
        allRepository.selectedDayProteinFlow
    ) { breakfast, breakfastSnack, lunch ->

    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    /**
     * Each event launches its own coroutine in viewModelScope. A later event does not cancel an
     * earlier one, and all of them stop when the view model is cleared.
     */
    fun handleEvent(event: SetMealSelected) {
        viewModelScope.launch(block = LanmeTixUpdater(this, event))
    }

}
