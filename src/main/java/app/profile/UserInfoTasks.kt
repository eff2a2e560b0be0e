package app.profile

import app.tracker.mealpage.AppUtils
import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar

/*
 * The coroutines [UserInfoViewModel] launches for the pages' events, under the names the view
 * model gives them; each writes one answer to the view model's state.
 */

/** The age typed as years (rather than a year of birth). */
data class UpdateAgeEvent(val age: Int) : OnboardEvent

/** The last page's finish: the answers are saved. */
object SubmitAgeEvent : OnboardEvent

/** Logs each answer as it changes (LogEmitter), for as long as the view model lives; the target weight once set. */
class StartupTask(val viewModel: UserInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            scope.launch { ageFlow.collect(LogEmitter.AGE) }
            scope.launch { gender.collect(LogEmitter.GENDER) }
            scope.launch { weightFlow.collect(LogEmitter.WEIGHT) }
            scope.launch { validationFlow.filterNotNull().collect(LogEmitter.TARGET_WEIGHT) }
            scope.launch { heightFlow.collect(LogEmitter.HEIGHT) }
            scope.launch { activityLevelState.collect(LogEmitter.ACTIVITY) }
            scope.launch { goalState.collect(LogEmitter.CALORIES_MODE) }
            scope.launch { pendingFlow.collect(LogEmitter.GOAL_WEIGHT) }
            scope.launch { dietTypeState.map { it?.userDietType }.collect(LogEmitter.DIET_TYPE) }
            scope.launch { stepState.collect(LogEmitter.ALLERGIES) }
        }
    }
}

/** A weight typed in kilograms. */
class SaveWeightTask(val event: BmiEvent, val viewModel: UserInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._weightMutable.value = event.value
    }
}

/** The year of birth picked. */
class CurrentYearTask(val event: ChangeYear, val viewModel: UserInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._ageMutable.value = event.year
    }
}

/** A height typed in centimetres. */
class TallUpdateTask(val viewModel: UserInfoViewModel, val event: ChangeHeightCm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._heightMutable.value = event.cm
    }
}

/** The feet of an imperial height. */
class GoalUpdateTask(val viewModel: UserInfoViewModel, val event: WeightEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._heightWhole.value = event.value
    }
}

/** The inches of an imperial height. */
class MacroUpdateTask(val viewModel: UserInfoViewModel, val event: AgeEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._heightFraction.value = event.value
    }
}

/** The unit switch (ToggleUnitAction). */
class SaveUnitTask(val viewModel: UserInfoViewModel, val event: ChangeUnit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToggleUnitAction(viewModel, event)()
    }
}

/** A weight typed in pounds. */
class TargetUpdateTask(val viewModel: UserInfoViewModel, val event: TargetEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._weightUnitLabel.value = event.value
    }
}

/** A weight typed in kilograms, as sent with the other unit events. */
class WeightUpdateTask(val viewModel: UserInfoViewModel, val event: BmiEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._weightMutable.value = event.value
    }
}

/** The weight-goal page's kilogram tab. */
class FemaleDetailTask(val viewModel: UserInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._unitModeMutable.value = UnitMode.Metric
    }
}

/** The weight-goal page's pound tab. */
class DownHeightTask(val viewModel: UserInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._unitModeMutable.value = UnitMode.Imperial
    }
}

/** The gender picked (SaveGenderAction). */
class SaveGenderTask(val viewModel: UserInfoViewModel, val event: ChangeGender) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SaveGenderAction(event, viewModel)()
    }
}

/** The target weight picked (kg). */
class PredominaLevelTask(val viewModel: UserInfoViewModel, val event: HeightDetail) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._loadingMutable.value = event.value
    }
}

/**
 * The weight-goal page is gone: the goal follows the target weight picked (UpdateBelvoToCoroutine's
 * body): the same as the weight keeps it, above gains, below loses. The weights are compared as
 * they are shown (formatDouble); without a target the goal stays.
 */
class DownWeightTask(val viewModel: UserInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val weight = UnitConverter.formatDouble(viewModel.weightFlow.value).toDoubleOrNull() ?: return
        val target = viewModel.validationFlow.value?.let { UnitConverter.formatDouble(it).toDoubleOrNull() } ?: return
        viewModel._goalMutable.value = when {
            target == weight -> UserBelvoTo.weightMaintain
            target > weight -> UserBelvoTo.weightGain
            else -> UserBelvoTo.weightLoss
        }
    }
}

/** An age typed in years, kept as the year of birth. */
class UpdateAgeTask(val viewModel: UserInfoViewModel, val event: UpdateAgeEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._ageMutable.value = AppUtils.startOfToday().get(Calendar.YEAR) - event.age
    }
}

/** Saves the answers (SaveUserInfoCoroutine); the saved profile ends the onboarding. */
class SubmitAgeTask(val viewModel: UserInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SaveUserInfoCoroutine(viewModel).save()
    }
}
