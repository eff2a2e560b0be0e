/*
 * Applies status values from the notification settings flows to the settings screen's views, with
 * kind selecting the target: kind 0 redraws the whole screen for the master switch, kinds 1 to 4
 * set the breakfast, lunch, snack and dinner switch images, and any other kind sets the water
 * switch. Because it changes views, it must be collected on the main thread.
 */
package app.notification

import android.graphics.Color
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.NotificationSettingFragment
import kotlinx.coroutines.flow.FlowCollector

class NotificationStatusCollector constructor(
    private val fragment: NotificationSettingFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Every branch casts value to Boolean, so a null or non-Boolean emission throws instead of
     * updating the screen.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (value as Boolean) {
                    true -> {
                        // Master on: the warning title is hidden, each reminder's active switch is
                        // shown and its disabled twin hidden, and the labels turn dark.
                        with(fragment.binding) {
                            titleDisableNotification.hideView()

                            // The same image id marks on here and on every reminder switch in the
                            // branches below.
                            switchDisableNotification.setImageResource(2131231835)

                            switchBreakfastNotification.showView()
                            switchDisableBreakfastNotification.hideView()
                            switchLunchNotification.showView()
                            switchDisableLunchNotification.hideView()
                            switchSnackNotification.showView()
                            switchDisableSnackNotification.hideView()
                            switchDinnerNotification.showView()
                            switchDisableDinnerNotification.hideView()
                            switchWaterNotification.showView()
                            switchDisableWaterNotification.hideView()

                            bio.setTextColor(Color.parseColor("#1A1B1D"))
                            pace.setTextColor(Color.parseColor("#1A1B1D"))
                            gender.setTextColor(Color.parseColor("#1A1B1D"))
                            age.setTextColor(Color.parseColor("#1A1B1D"))
                            aboutText.setTextColor(Color.parseColor("#1A1B1D"))
                        }
                    }

                    false -> {
                        // Master off reverses every visibility set in the true branch, so each
                        // reminder shows its disabled placeholder and the labels turn gray; the
                        // reminders' own stored values are not changed here.
                        with(fragment.binding) {
                            titleDisableNotification.showView()

                            switchDisableNotification.setImageResource(2131231831)

                            switchBreakfastNotification.hideView()
                            switchDisableBreakfastNotification.showView()
                            switchLunchNotification.hideView()
                            switchDisableLunchNotification.showView()
                            switchSnackNotification.hideView()
                            switchDisableSnackNotification.showView()
                            switchDinnerNotification.hideView()
                            switchDisableDinnerNotification.showView()
                            switchWaterNotification.hideView()
                            switchDisableWaterNotification.showView()

                            bio.setTextColor(Color.parseColor("#AEAEAE"))
                            pace.setTextColor(Color.parseColor("#AEAEAE"))
                            gender.setTextColor(Color.parseColor("#AEAEAE"))
                            age.setTextColor(Color.parseColor("#AEAEAE"))
                            aboutText.setTextColor(Color.parseColor("#AEAEAE"))
                        }
                    }
                }
            }

            1 -> {
                with(fragment.binding) {
                    // Reminder switches show one of two images, chosen by the emitted value; these
                    // updates still run while the active switch is hidden because the master is
                    // off.
                    switchBreakfastNotification.setImageResource(if (value as Boolean) 2131231835 else 2131231832)
                }
            }

            2 -> {
                with(fragment.binding) {
                    switchLunchNotification.setImageResource(if (value as Boolean) 2131231835 else 2131231832)
                }
            }

            3 -> {
                with(fragment.binding) {
                    switchSnackNotification.setImageResource(if (value as Boolean) 2131231835 else 2131231832)
                }
            }

            4 -> {
                with(fragment.binding) {
                    switchDinnerNotification.setImageResource(if (value as Boolean) 2131231835 else 2131231832)
                }
            }

            else -> {
                // Any kind above 4, or below 0, lands here and drives the water switch.
                with(fragment.binding) {
                    switchWaterNotification.setImageResource(if (value as Boolean) 2131231835 else 2131231832)
                }
            }
        }
    }
}
