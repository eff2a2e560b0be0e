/*
 * Dialog asking the user to confirm a food deletion, with cancel and delete buttons wired in
 * initListener.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.dialog

import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.BaseTwoTextBinding as FragmentDeleteFoodBinding
import deletedialog.DeleteFoodDialogClickListener
import deletefood.DeleteFoodEventHandler
import app.ui.helpers.setSafeOnClickListener as setOnSafeClickListener

class DeleteFoodDialog :
    BaseDialogFragment<FragmentDeleteFoodBinding>(R.layout.dialog_delete_food) {

    /**
     * This is lateinit, so the creator must assign it before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventHandler: DeleteFoodEventHandler

    override fun initListener() {
        binding.run {
            // Both buttons share one listener class, and the trailing index tells them apart: 0
            // for cancel and 1 for delete.
            cancel.setOnSafeClickListener(DeleteFoodDialogClickListener(this@DeleteFoodDialog, 0))
            delete.setOnSafeClickListener(DeleteFoodDialogClickListener(this@DeleteFoodDialog, 1))
        }
    }
}
