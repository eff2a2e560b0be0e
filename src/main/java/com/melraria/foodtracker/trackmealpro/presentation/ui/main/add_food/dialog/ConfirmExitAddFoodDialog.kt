package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.dialog

import androidx.navigation.fragment.findNavController
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.TwoTextBaseBinding as DialogConfirmExitAddFoodBinding
import app.ui.helpers.setSafeOnClickListener

/**
 * Asks before leaving the add-food screen.
 */
class ConfirmExitAddFoodDialog : BaseDialogFragment<DialogConfirmExitAddFoodBinding>(R.layout.dialog_confirm_exit_add_food) {

    /**
     * How the screen that asks leaves itself on exit (the add-food screen's AddFoodFragmentCallback
     * type 1); unset, exit pops the parent's back stack.
     */
    var viewModel: (() -> Any)? = null

    override fun initListener() {
        binding.secondText.setSafeOnClickListener {
            dismiss()
            // Dismiss first, then pop the parent's back stack. If there is no parent fragment, the
            // dialog only closes.
            viewModel?.invoke() ?: parentFragment?.findNavController()?.popBackStack()
        }
        binding.firstText.setSafeOnClickListener {
            // Continue only closes the dialog and leaves the screen as it is.
            dismiss()
        }
    }
}
