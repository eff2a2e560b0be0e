package com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification

import app.addfood.viewmodel.SearchFragment
import app.ui.binding.NotificationSettingBinding
import app.core.DispatchingListener
import app.core.MultiCallbackAdapter
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.helpers.makeInvisible
import app.notification.NotificationSettingViewModel
import scopes.LifecycleScopeUtil
import viewcompat.ViewCompat2
import androidx.fragment.app.X_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationSettingFragment : SearchFragment<NotificationSettingBinding>(R.layout.fragment_notification_setting, true) {
    val viewModel: NotificationSettingViewModel by viewModels()

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * since registering an activity-result launcher after that throws.
     */
    val permissionLauncher =
        registerForActivityResult(
            X_2(3),
            DispatchingListener(this, 2)
        )

    override fun onInitData() {
        getBinding().back.setSafeOnClickListener {
            activity?.finish()
        }

        // Each handler receives the switch's current selected state and stores the opposite; the
        // new value then flows back through onInitViews to redraw the switch.
        getBinding().switchNotification.setSafeOnClickListener {
            switchMainNotification(it.isSelected)
        }

        getBinding().switchBreakfastNotification.setSafeOnClickListener {
            switchBreakfastNotification(it.isSelected)
        }

        getBinding().switchLunchNotification.setSafeOnClickListener {
            switchLunchNotification(it.isSelected)
        }

        getBinding().switchSnackNotification.setSafeOnClickListener {
            switchSnackNotification(it.isSelected)
        }

        getBinding().switchDinnerNotification.setSafeOnClickListener {
            switchDinnerNotification(it.isSelected)
        }

        getBinding().switchWaterNotification.setSafeOnClickListener {
            switchWaterNotification(it.isSelected)
        }
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this) {
            // combine emits only after all six flows have emitted once, then again on any change;
            // values keep argument order, so index 0 is main and index 5 is water.
            combine(
                dataStoreHelper.isEnableMainNotification(),
                dataStoreHelper.isEnableBreakfastNotification(),
                dataStoreHelper.isEnableLunchNotification(),
                dataStoreHelper.isEnableSnackNotification(),
                dataStoreHelper.isEnableDinnerNotification(),
                dataStoreHelper.isEnableWaterNotification()
            ) { values ->
                updateViewStatus(
                    values[0],
                    values[1],
                    values[2],
                    values[3],
                    values[4],
                    values[5]
                )
            }.collect()
        }
    }

    private fun updateViewStatus(
        isEnableMainNotification: Boolean,
        isEnableBreakfastNotification: Boolean,
        isEnableLunchNotification: Boolean,
        isEnableSnackNotification: Boolean,
        isEnableDinnerNotification: Boolean,
        isEnableWaterNotification: Boolean,
    ) {
        // Meal and water switches still show their own stored values while the main switch is off;
        // only their groups are disabled.
        if (isEnableMainNotification) {
            getBinding().firstOptionGroup.isEnabled = true
            getBinding().thirdOptionGroup.isEnabled = true
            getBinding().secondOptionGroup.isEnabled = true
            getBinding().switchNotification.isSelected = true
        } else {
            getBinding().firstOptionGroup.isEnabled = false
            getBinding().thirdOptionGroup.isEnabled = false
            getBinding().secondOptionGroup.isEnabled = false
            getBinding().switchNotification.isSelected = false
        }

        getBinding().switchBreakfastNotification.isSelected = isEnableBreakfastNotification
        getBinding().switchLunchNotification.isSelected = isEnableLunchNotification
        getBinding().switchSnackNotification.isSelected = isEnableSnackNotification
        getBinding().switchDinnerNotification.isSelected = isEnableDinnerNotification
        getBinding().switchWaterNotification.isSelected = isEnableWaterNotification
    }

    override fun onBindListeners() {
        ViewCompat2.setWindowInsetsListener(getBinding().root, MultiCallbackAdapter(6))
    }

    private fun switchMainNotification(isSelected: Boolean) {
        lifecycleScope.launch {
            if (isSelected) {
                // Hides the three groups immediately instead of waiting for the stored value to
                // come back through the collected flow.
                dataStoreHelper.setEnableMainNotification(false)

                getBinding().firstOptionGroup.makeInvisible()
                getBinding().thirdOptionGroup.makeInvisible()
                getBinding().secondOptionGroup.makeInvisible()
            } else {
                // From API 33, posting notifications needs a runtime permission, so the request
                // dialog is shown there; the stored value is set to true right after, without
                // reading the launcher's result here.
                if (!isCompatibilityBelowSDK33()) {
                    notificationHelper.showDialogRequestAllowNotificationPermission(requireActivity(), permissionLauncher)
                }
                dataStoreHelper.setEnableMainNotification(true)
            }
        }
    }

    private fun switchBreakfastNotification(isSelected: Boolean) {
        lifecycleScope.launch {
            // Stores the inverse of the shown state, so each click toggles the saved value.
            dataStoreHelper.setEnableBreakfastNotification(!isSelected)
        }
    }

    private fun switchLunchNotification(isSelected: Boolean) {
        lifecycleScope.launch {
            dataStoreHelper.setEnableLunchNotification(!isSelected)
        }
    }

    private fun switchSnackNotification(isSelected: Boolean) {
        lifecycleScope.launch {
            dataStoreHelper.setEnableSnackNotification(!isSelected)
        }
    }

    private fun switchDinnerNotification(isSelected: Boolean) {
        lifecycleScope.launch {
            dataStoreHelper.setEnableDinnerNotification(!isSelected)
        }
    }

    private fun switchWaterNotification(isSelected: Boolean) {
        lifecycleScope.launch {
            dataStoreHelper.setEnableWaterNotification(!isSelected)
        }
    }
}
