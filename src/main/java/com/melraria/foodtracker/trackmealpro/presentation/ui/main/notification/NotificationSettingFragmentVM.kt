/*
 * Keeps the on/off state of one master notification switch and five reminder switches, each seeded
 * from Hawk storage, where a missing value reads as on. Each reminder's public flow combines its
 * own flag with the master flag, so the screen sees a reminder as on only while both are on. UI
 * events enter through onEvent, which runs handleNotificationEvent in a coroutine. There, a
 * reminder event flips and stores that reminder's flag, and the master event also checks the
 * notification permission before turning on.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.AuthContext
import app.notification.CaloriesDailyConverters
import app.notification.ChangeNotificationStatus
import app.notification.FoodConverters
import app.notification.MealFoodRepositories
import app.notification.NotificationSettingEvent
import app.notification.SaveWaterCoroutine
import permissions.PermissionChecker

@HiltViewModel
class NotificationSettingFragmentVM @Inject constructor(private val application: Application) :
    BaseViewModel(application) {

    /**
     * Without notification permission the master switch starts off even if true is stored, and the
     * stored value is left untouched; with permission it starts from storage, or true when nothing
     * is stored.
     */
    private val _statusNotification = MutableStateFlow(
        value = if (PermissionChecker.hasNotificationPermission(application.baseContext)) {
            Hawk.get("KEY_NOTIFICATION_STATUS", true)
        } else {
            false
        }
    )
    val statusNotification: StateFlow<Boolean> = _statusNotification.asStateFlow()

    private val _statusBreakfastMealsNotification =
        MutableStateFlow(Hawk.get("KEY_BREAKFAST_MEALS_NOTIFICATION_STATUS", true))
    /**
     * The stored reminder flag is kept apart from the master flag, so turning the master off hides
     * reminders without losing them; with master false and breakfast true this emits false, and
     * turning the master back on emits true again.
     */
    val statusBreakfastMealsNotification = _statusNotification.combine(
        _statusBreakfastMealsNotification
    ) { t1, t2 ->
        t1 && t2
    }

    private val _statusLunchMealsNotificationNotification =
        MutableStateFlow(Hawk.get("KEY_LUNCH_MEALS_NOTIFICATION_STATUS", true))
    /**
     * Same master-and-reminder combination as breakfast, for the lunch flag.
     */
    val statusLunchMealsNotificationNotification =
        _statusNotification.combine(_statusLunchMealsNotificationNotification) { t1, t2 ->
            t1 && t2
        }

    private val _statusSnackMealsNotification =
        MutableStateFlow(Hawk.get("KEY_SNACK_MEALS_NOTIFICATION_STATUS", true))
    val statusSnackMealsNotification =
        _statusNotification.combine(_statusSnackMealsNotification) { t1, t2 ->
            t1 && t2
        }

    private val _statusDinnerMealsNotification =
        MutableStateFlow(Hawk.get("KEY_DINNER_MEALS_NOTIFICATION_STATUS", true))
    /**
     * Same combination for the dinner flag.
     */
    val statusDinnerMealsNotification =
        _statusNotification.combine(_statusDinnerMealsNotification) { t1, t2 ->
            t1 && t2
        }

    private val _statusWaterNotification =
        MutableStateFlow(Hawk.get("KEY_WATER_NOTIFICATION_STATUS", true))
    /**
     * Same combination for the water flag.
     */
    val statusWaterNotification = _statusNotification.combine(_statusWaterNotification) { t1, t2 ->
        t1 && t2
    }

    /**
     * The event is handled inside a viewModelScope coroutine, so the new state arrives in the
     * flows after this call returns, not during it.
     */
    fun onEvent(event: NotificationSettingEvent) {
        viewModelScope.launch {
            handleNotificationEvent(event)
        }
    }

    /**
     * A reminder switch flips its stored flag. The master switch: on to off stores false; off to
     * on stores true with permission, and without it stays off and asks for it through the
     * event's callback.
     */
    private fun handleNotificationEvent(event: NotificationSettingEvent) {
        when (event) {
            // Each of these five branches ties one event object to one reminder flow and its key;
            // the key must match the one used to seed that flow above, or a restart would read
            // back a different flag.
            CaloriesDailyConverters -> toggle(_statusBreakfastMealsNotification, "KEY_BREAKFAST_MEALS_NOTIFICATION_STATUS")
            SaveWaterCoroutine -> toggle(_statusLunchMealsNotificationNotification, "KEY_LUNCH_MEALS_NOTIFICATION_STATUS")
            FoodConverters -> toggle(_statusSnackMealsNotification, "KEY_SNACK_MEALS_NOTIFICATION_STATUS")
            MealFoodRepositories -> toggle(_statusDinnerMealsNotification, "KEY_DINNER_MEALS_NOTIFICATION_STATUS")
            AuthContext -> toggle(_statusWaterNotification, "KEY_WATER_NOTIFICATION_STATUS")
            is ChangeNotificationStatus -> _statusNotification.update { current ->
                if (current) {
                    // Turning the master switch off needs no permission check and always succeeds.
                    Hawk.put("KEY_NOTIFICATION_STATUS", false)
                    false
                } else if (!PermissionChecker.hasNotificationPermission(application.baseContext)) {
                    // Without permission the switch stays false and nothing is stored; the event's
                    // callback is left to ask for the permission.
                    event.onRequestPermission()
                    false
                } else {
                    Hawk.put("KEY_NOTIFICATION_STATUS", true)
                    true
                }
            }
        }
    }

    /** Flips one switch and stores its new value under key. */
    private fun toggle(status: MutableStateFlow<Boolean>, key: String) {
        // The stored value is written inside update, so storage and flow get the same new value;
        // for example true stores false and emits false.
        status.update {
            Hawk.put(key, !it)
            !it
        }
    }
}
