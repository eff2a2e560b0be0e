/*
 * Shows a dialog about the notification permission that cannot be dismissed except through its two
 * buttons. Each button runs a callback set by the caller and then closes the dialog. A boolean
 * argument picks the texts: settings mode shows the permission message with a settings label, and
 * otherwise a goals message with a notification settings label.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.dialog

import android.os.Bundle
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.utils.Constants
import app.ui.binding.ItemInfoBinding as RequestNotificationBinding
import app.ui.helpers.setSafeOnClickListener as setOnClick

class RequestNotificationDialog :
    BaseDialogFragment<RequestNotificationBinding>(R.layout.request_notification_dialog) {

    init {
        // Back presses and taps outside do not close the dialog, so every close passes through
        // cancel or setting.
        isCancelable = false
    }

    private val settingsMode by lazy {
        // A missing arguments bundle or a missing key both give false, which selects the
        // non-settings texts.
        arguments?.getBoolean(Constants.KEY_SETTINGS_MODE) == true
    }
    /**
     * Set by the caller before the dialog shows; if left null, the button only dismisses.
     */
    var settingCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun initListener() {
        binding.cancel.setOnClick {
            // Here the callback runs before dismiss, the reverse of the order in
            // RateDialogFragment.
            cancelCallback?.invoke()
            dismiss()
        }
        binding.setting.setOnClick {
            settingCallback?.invoke()
            dismiss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.text = getString(
            R.string.google_play_notification_permission_dialog_title,
            getString(R.string.app_name)
        )

        if (settingsMode) {
            binding.content.text = getString(
                R.string.google_play_notification_permission_dialog_content,
                getString(R.string.app_name)
            )
            binding.setting.text =
                getString(R.string.google_play_notification_permission_dialog_settings)
        } else {
            binding.content.text =
                getString(R.string._89_reach_your_goals_faster_with_notifications)
            binding.setting.text = getString(R.string.notification_settings)
        }
    }
}
