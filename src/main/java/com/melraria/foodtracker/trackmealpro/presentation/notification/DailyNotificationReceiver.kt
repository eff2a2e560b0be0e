/*
 * Keeps daily notifications rescheduled when a broadcast arrives. Hilt injects the repository
 * fields before onReceive runs. The receiver makes sure the notification channel exists, reads the
 * request code from the intent, and passes a valid code to CaloriesDailyRepository.reschedule.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification

import app.calories2.CaloriesDailyRepository
import F3.GetUserTodayUC
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification2.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import M7.f_2

@AndroidEntryPoint
class DailyNotificationReceiver : BroadcastReceiver() {
    @Inject
    lateinit var caloriesDailyRepository: CaloriesDailyRepository

    @Inject
    lateinit var getUserTodayUC: GetUserTodayUC

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            f_2.u(*arrayOf<Any>())

            NotificationHelper.createNotificationChannel(context)

            // A missing extra yields -1, which the check below rejects, so only codes of 0 or
            // above are rescheduled.
            val requestCode = intent.getIntExtra("KEY_REQUEST_CODE", -1)
            f_2.u()

            if (requestCode >= 0) {
                // The reschedule call runs on the IO dispatcher, so onReceive returns before it
                // finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        caloriesDailyRepository.reschedule(context, requestCode)
                    }
                }
            }
        }
    }
}
