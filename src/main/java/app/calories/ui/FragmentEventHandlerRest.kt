// Holds the cases of the R8 merge FragmentEventHandler that stay out of the build, moved verbatim under
// their index numbers (9 and 15 are back in FragmentEventHandler): 6 and 8 (style 1's activity and
// goal taps) are done by CalorieViewModel.onOptionSelected, which the built Onboard5/6Fragment call;
// 11, 17 and 18 call private members of library internals (ironsource's
// controller, kotlin.jvm.internal.TypeReference, kotlin.text's match result); 2 reads camera states
// for an observer, warning dialogs and a logger that the built ScanCameraFragment does not have, and
// 20 fills an AddWaterDialog field that the built dialog fills itself (its starter
// MultiTargetTextWatcher stays out of the build).
package app.calories.ui

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Y_2
import app.calorie.tracking.SetFlagLambda as SelectBelvoToTask
import app.calorie.tracking.SetStateLambda as SelectUserActivityTask
import app.calorie.tracking.SelectWeekEvent
import app.calorie.tracking.SetIntLambda as SelectWeekTask
import app.deletefood.AddOrRemoveFood
import app.dialog2.AddWaterDialog
import camera.CameraStatus
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_5.Onboard5Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_6.Onboard6Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.ironsource.me
import com.ironsource.sdk.controller.v_2
import enums.EnumOrdinals
import extensions.showWarningDialog
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.text.g_2
import logging.EventLogger
import analytics.Analytic
import androidx.datastore.preferences.protobuf.h0_2
import app.calorie.tracking.SelectUserActivity
import app.calorie.tracking.SelectUserBelvoTo
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import core.InvalidStateException
import launcher.CoroutineLauncher

/**
 * The cases of [FragmentEventHandler.invoke] that stay out of the build.
 */
internal fun invokeRest(owner: Any, index: Int, value: Any?): Any? {
        return when (index) {
            2 -> {
                // Logging happens before the error check, so it also runs for states that carry an
                // error.
                val status = value as CameraStatus
                // Every camera state type is logged; unknown types are rejected.
                when (EnumOrdinals.ordinalOf(status.type)) {
                    0 -> EventLogger.log()
                    1 -> EventLogger.log()
                    2 -> EventLogger.log()
                    3 -> EventLogger.log()
                    4 -> EventLogger.log()
                    else -> throw InvalidStateException(0)
                }
                val error = status.error
                if (error != null) {
                    // The owner is cast only when there is an error, so a state without one never
                    // needs a ScanCameraFragment.
                    val fragment = owner as ScanCameraFragment
                    // Each code from 1 to 7 shows its own warning. Any other code shows nothing.
                    when (error.code) {
                        1 -> fragment.showWarningDialog(2132017683)
                        2 -> fragment.showWarningDialog(2132017328)
                        3 -> fragment.showWarningDialog(2132017831)
                        4 -> fragment.showWarningDialog(2132017977)
                        5 -> fragment.showWarningDialog(2132017327)
                        6 -> fragment.showWarningDialog(2132017532)
                        7 -> fragment.showWarningDialog(2132017438)
                    }
                }
                Unit
            }

            6 -> {
                val userActivity = value as UserActivity
                val viewModel = (owner as Onboard5Fragment).viewModel
                val event = SelectUserActivity(userActivity)
                // The task is launched, not awaited, so the handler returns Unit before the
                // activity is applied.
                CoroutineLauncher.launch(Y_2.h(viewModel), null, null, SelectUserActivityTask(viewModel, event, null), 3)
                Unit
            }

            8 -> {
                val mode = value as UserBelvoTo
                val viewModel = (owner as Onboard6Fragment).viewModel
                val event = SelectUserBelvoTo(mode)
                // As in index 6, the mode is applied inside the launched task, after this returns.
                CoroutineLauncher.launch(Y_2.h(viewModel), null, null, SelectBelvoToTask(viewModel, event, null), 3)
                Unit
            }

            11 -> {
                val engine = owner as v_2
                val event = value as me
                // The result of the call is returned as is.
                v_2.j(engine, event)
            }

            17 -> {
                val property = owner as TypeReference
                val value = value as KTypeProjection
                // The call's result is returned, not Unit.
                TypeReference.a(property, value)
            }

            18 -> {
                val template = owner as g_2
                val matchEntire = value as Int
                // The call's result is returned, not Unit.
                template.c(matchEntire)
            }

            20 -> {
                val value = value as String
                val dialog = owner as AddWaterDialog
                val view = dialog.binding
                view.inputText.run {
                    // The watcher is detached so that setting the text here does not fire it and
                    // feed the change back into this handler.
                    removeTextChangedListener(dialog.textWatcher)
                    setText(value)
                    // The cursor goes after the last character. This relies on the text just set
                    // having value.length characters.
                    setSelection(value.length)
                    addTextChangedListener(dialog.textWatcher)
                }
                Unit
            }

            // From FragmentEventHandler.kt, kind 13 (OnboardStyle2Fragment), whose screen stays out
            // of the build.
            13 -> {
                val fragment = owner as OnboardStyle2Fragment
                fragment.navigateToSelected()
                Unit
            }

            else -> Unit
        }
}
