/*
 * Lets the user turn notifications as a whole, and five separate reminders, on or off. Every
 * switch tap becomes an event sent to NotificationSettingFragmentVM, and the switches are redrawn
 * from six status flows that the view model exposes. The permission launcher is the only other way
 * in: a granted request logs the answer and sends ChangeNotificationStatus itself.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification

import app.addfood.viewmodel.SearchFragment
import app.ui.binding.NotificationSettingBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.notification.AuthContext
import app.notification.CaloriesDailyConverters
import app.notification.ChangeNotificationStatus
import app.notification.FoodConverters
import app.notification.MealFoodRepositories
import app.notification.NotificationSettingAction
import app.notification.NotificationStatusCollector
import app.notification.SaveWaterCoroutine
import app.ui.helpers.TopInsetsListener
import app.ui.helpers.collectWhenStarted
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationSettingFragment : SearchFragment<NotificationSettingBinding>(R.layout.fragment_notification_setting, true) {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes; every event
     * and status flow below goes through it.
     */
    val viewModel: NotificationSettingFragmentVM by viewModels()

    /**
     * Registered in a property initializer because AndroidX requires activity result registration
     * before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            // Only a granted permission turns the reminders on; a denial leaves them off.
            if (result.isNotEmpty() && result.values.all { it }) {
                ViewDragCallback.logEvent(bundleOf("noti_status" to "Allow", "noti_from" to "Setting"), "dialog_notification_permission")
                // Sends the status change with an empty block, unlike the master switch tap, which
                // passes a block that invokes NotificationSettingAction.
                viewModel.onEvent(ChangeNotificationStatus {})
            } else {
                ViewDragCallback.logEvent(bundleOf("noti_status" to "Not Allow", "noti_from" to "Setting"), "dialog_notification_permission")
            }
        }

    override fun onInitData() {
        binding.back.setSafeOnClickListener {
            // Goes through the dispatcher so registered back callbacks run, as they do for the
            // system back gesture.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The master switch: off stores false; on without permission stays off and asks for it
        // (NotificationSettingAction 0 shows the permission dialog).
        binding.switchDisableNotification.setSafeOnClickListener {
            viewModel.onEvent(ChangeNotificationStatus { NotificationSettingAction(this, 0).invoke() })
        }

        // Each reminder switch flips its stored flag; the new value flows back through
        // onInitViews to redraw the switch.
        binding.switchBreakfastNotification.setSafeOnClickListener {
            viewModel.onEvent(CaloriesDailyConverters)
        }

        binding.switchLunchNotification.setSafeOnClickListener {
            viewModel.onEvent(SaveWaterCoroutine)
        }

        binding.switchSnackNotification.setSafeOnClickListener {
            viewModel.onEvent(FoodConverters)
        }

        binding.switchDinnerNotification.setSafeOnClickListener {
            viewModel.onEvent(MealFoodRepositories)
        }

        binding.switchWaterNotification.setSafeOnClickListener {
            viewModel.onEvent(AuthContext)
        }
    }

    override fun onInitViews() {
        // The master switch (collector 0) and the five reminders (1 breakfast, 2 lunch, 3 snack,
        // 4 dinner, 5 water), each already ANDed with the master switch by the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            collectWhenStarted {
                // Each collect gets its own launch because collect suspends until its flow ends;
                // run one after another, a flow that never ends would hold back every switch after
                // it.
                launch { viewModel.statusNotification.collect(NotificationStatusCollector(this@NotificationSettingFragment, 0)) }
                launch { viewModel.statusBreakfastMealsNotification.collect(NotificationStatusCollector(this@NotificationSettingFragment, 1)) }
                launch { viewModel.statusLunchMealsNotificationNotification.collect(NotificationStatusCollector(this@NotificationSettingFragment, 2)) }
                launch { viewModel.statusSnackMealsNotification.collect(NotificationStatusCollector(this@NotificationSettingFragment, 3)) }
                launch { viewModel.statusDinnerMealsNotification.collect(NotificationStatusCollector(this@NotificationSettingFragment, 4)) }
                launch { viewModel.statusWaterNotification.collect(NotificationStatusCollector(this@NotificationSettingFragment, 5)) }
            }
        }
    }

    override fun onBindListeners() {
        // Installing a listener replaces the root's own inset handling, so insets dispatched to
        // this view go through TopInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TopInsetsListener)
    }
}
