/*
 * Shows a dialog asking for camera access that the user cannot dismiss by cancelling. Tapping the
 * title counts as allowing, and tapping the icon or subtitle counts as denying. Each tap runs its
 * callback and then closes the dialog.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.dialog

import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.TextImageBinding as RequestCameraDialogBinding
import app.ui.helpers.setSafeOnClickListener
import permission.CameraPermissionCallback

class RequestCameraDialog :
    BaseDialogFragment<RequestCameraDialogBinding>(R.layout.request_camera_dialog) {

    /**
     * Both callbacks are lateinit, so the caller must assign them before the dialog can be
     * clicked; otherwise the first tap throws UninitializedPropertyAccessException.
     */
    lateinit var onAllowCallback: CameraPermissionCallback
    lateinit var onDenyCallback: CameraPermissionCallback

    /**
     * Turning off cancelling means back presses and outside touches do nothing, so the dialog only
     * closes through a tap that has already run a callback.
     */
    init {
        isCancelable = false
    }

    override fun initListener() {
        binding.iconImage.setSafeOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog attached.
            onDenyCallback.invoke()
            dismiss()
        }

        binding.subtitleText.setSafeOnClickListener {
            onDenyCallback.invoke()
            dismiss()
        }

        binding.titleText.setSafeOnClickListener {
            onAllowCallback.invoke()
            dismiss()
        }
    }
}
