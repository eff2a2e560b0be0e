/*
 * Holds the on/off state of the master notification switch and five reminder switches, each in a
 * MutableStateFlow that is seeded from Hawk storage and written back to it whenever onEvent
 * toggles it. Each reminder flow is passed together with the master flow, plus a number from 1 to
 * 5, to an ArrayFlowCollector. onEvent runs every change in viewModelScope. Flipping a reminder
 * never touches the master flag or the other reminders.
 */
package app.notification

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.AppResources
import app.flow.ArrayFlowCollector
import app.notification2.NotificationHelper
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class NotificationSettingViewModel(val application: Application) : AppResources(application) {

    /**
     * The master starts on only if the app has notification permission and the stored flag is
     * true; a missing flag counts as true, so on a fresh install that has permission it starts on.
     */
    val notificationStatusFlow: MutableStateFlow<Boolean> = MutableStateFlow(
        NotificationHelper.hasNotificationPermission(application.baseContext) &&
            Hawk.get("KEY_NOTIFICATION_STATUS", true)
    )
    val notificationStatus: StateFlow<Boolean> = notificationStatusFlow.asStateFlow()

    /**
     * Each reminder flag defaults to true when nothing is stored.
     */
    val breakfastStatusFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(Hawk.get("KEY_BREAKFAST_MEALS_NOTIFICATION_STATUS", true))
    val breakfastStatus: ArrayFlowCollector =
        ArrayFlowCollector(arrayOf<Flow<Boolean>>(notificationStatusFlow, breakfastStatusFlow), 1)

    val lunchStatusFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(Hawk.get("KEY_LUNCH_MEALS_NOTIFICATION_STATUS", true))
    val lunchStatus: ArrayFlowCollector =
        ArrayFlowCollector(arrayOf<Flow<Boolean>>(notificationStatusFlow, lunchStatusFlow), 2)

    val snackStatusFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(Hawk.get("KEY_SNACK_MEALS_NOTIFICATION_STATUS", true))
    val snackStatus: ArrayFlowCollector =
        ArrayFlowCollector(arrayOf<Flow<Boolean>>(notificationStatusFlow, snackStatusFlow), 3)

    val dinnerStatusFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(Hawk.get("KEY_DINNER_MEALS_NOTIFICATION_STATUS", true))
    val dinnerStatus: ArrayFlowCollector =
        ArrayFlowCollector(arrayOf<Flow<Boolean>>(notificationStatusFlow, dinnerStatusFlow), 4)

    val waterStatusFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(Hawk.get("KEY_WATER_NOTIFICATION_STATUS", true))
    val waterStatus: ArrayFlowCollector =
        ArrayFlowCollector(arrayOf<Flow<Boolean>>(notificationStatusFlow, waterStatusFlow), 5)

    fun onEvent(event: NotificationSettingEvent) {
        viewModelScope.launch {
            when (event) {
                // The event objects map to reminders by code, not by name: CaloriesDailyConverters
                // flips breakfast, MealFoodRepositories dinner, SaveWaterCoroutine lunch,
                // FoodConverters snack and AuthContext water.
                CaloriesDailyConverters -> {
                    // update can rerun this lambda when another write races it; the Hawk write is
                    // then repeated, and the last one matches the value kept.
                    breakfastStatusFlow.update {
                        val enabled = !it
                        Hawk.put("KEY_BREAKFAST_MEALS_NOTIFICATION_STATUS", enabled)
                        enabled
                    }
                }

                MealFoodRepositories -> {
                    dinnerStatusFlow.update {
                        val enabled = !it
                        Hawk.put("KEY_DINNER_MEALS_NOTIFICATION_STATUS", enabled)
                        enabled
                    }
                }

                SaveWaterCoroutine -> {
                    lunchStatusFlow.update {
                        val enabled = !it
                        Hawk.put("KEY_LUNCH_MEALS_NOTIFICATION_STATUS", enabled)
                        enabled
                    }
                }

                FoodConverters -> {
                    snackStatusFlow.update {
                        val enabled = !it
                        Hawk.put("KEY_SNACK_MEALS_NOTIFICATION_STATUS", enabled)
                        enabled
                    }
                }

                AuthContext -> {
                    waterStatusFlow.update {
                        val enabled = !it
                        Hawk.put("KEY_WATER_NOTIFICATION_STATUS", enabled)
                        enabled
                    }
                }

                is ChangeNotificationStatus -> {
                    // There are three cases: on goes off and is stored; off without permission
                    // calls onRequestPermission and stays off without storing anything; off with
                    // permission goes on and is stored. For example, with permission revoked and
                    // the switch off, a tap leaves it off and only asks.
                    notificationStatusFlow.update { current ->
                        if (current) {
                            Hawk.put("KEY_NOTIFICATION_STATUS", false)
                            false
                        } else if (!NotificationHelper.hasNotificationPermission(application.baseContext)) {
                            // Without permission the status stays off and the caller asks for it.
                            event.onRequestPermission()
                            false
                        } else {
                            Hawk.put("KEY_NOTIFICATION_STATUS", true)
                            true
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
