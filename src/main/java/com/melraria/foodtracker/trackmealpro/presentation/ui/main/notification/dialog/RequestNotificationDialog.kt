package com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.dialog

import android.os.Bundle
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.utils.Constants
import app.ui.binding.ItemInfoBinding as RequestNotificationBinding
import app.ui.helpers.setSafeOnClickListener as setOnClick

class RequestNotificationDialog :
    BaseDialogFragment<RequestNotificationBinding>(R.layout.request_notification_dialog) {

    /**
     * Back presses and outside taps can't dismiss the dialog, so it closes only through the cancel
     * or setting button.
     */
    init {
        isCancelable = false
    }

    /**
     * Missing arguments or a missing key read as false, which selects the non-settings text.
     */
    private val settingsMode by lazy {
        arguments?.getBoolean(Constants.KEY_SETTINGS_MODE) == true
    }
    /**
     * The callbacks are plain fields, not saved state, so a recreated dialog has them null until
     * they are set again.
     */
    var settingCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun initListener() {
        // The callback runs before dismiss, while the dialog is still attached.
        getBinding().cancel.setOnClick {
            cancelCallback?.invoke()
            dismiss()
        }
        getBinding().setting.setOnClick {
            settingCallback?.invoke()
            dismiss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().title.text = getString(
            R.string.google_play_notification_permission_dialog_title,
            getString(R.string.app_name)
        )

        if (settingsMode) {
            getBinding().content.text = getString(
                R.string.google_play_notification_permission_dialog_content,
                getString(R.string.app_name)
            )
            getBinding().setting.text =
                getString(R.string.google_play_notification_permission_dialog_settings)
        } else {
            getBinding().content.text =
                getString(R.string._89_reach_your_goals_faster_with_notifications)
            getBinding().setting.text = getString(R.string.notification_settings)
        }
    }
}
