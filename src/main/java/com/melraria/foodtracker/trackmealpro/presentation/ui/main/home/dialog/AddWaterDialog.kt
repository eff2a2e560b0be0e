/*
 * Shows a dialog for logging water. The text field and the seek bar both turn the amount into a
 * string and send it to AddWaterDialogVM, and the view model's string flow is written back into
 * the field. The view model comes from the activity, so the amount outlives one showing of the
 * dialog. Add sends WaterEvent.Add, which inserts the current string, and then dismisses. Cancel
 * only dismisses.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar
import app.util.LifecycleScopeUtil
import androidx.fragment.app.activityViewModels
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.SeekBarEditBaseBinding as DialogAddWaterBinding
import events.WaterEvent
import app.ui.helpers.setSafeOnClickListener as click

class AddWaterDialog :
    BaseDialogFragment<DialogAddWaterBinding>(R.layout.dialog_add_water) {
    /**
     * This view model is scoped to the activity, so the coroutine started for WaterEvent.Add keeps
     * running after dismiss() removes this dialog.
     */
    private val viewModel: AddWaterDialogVM by activityViewModels()

    private val textWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            /**
             * Every edit is forwarded, including the setText done in initData. Sending back an
             * equal string leaves the StateFlow unchanged, so the two paths do not loop.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEvent(
                    WaterEvent.WaterDrink(
                        s.toString()
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    override fun initListener() {
        with(binding) {
            waterInput.addTextChangedListener(textWatcher)
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(view: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user count. Progress set from code is not forwarded.
                    if (fromUser) {
                        viewModel.onEvent(
                            WaterEvent.WaterDrink(
                                progress.toString()
                            )
                        )
                    }
                }

                override fun onStartTrackingTouch(view: SeekBar?) = Unit

                override fun onStopTrackingTouch(view: SeekBar?) = Unit
            })
            cancel.click {
                dismiss()
            }
            add.click {
                viewModel.onEvent(WaterEvent.Add)
                dismiss()
            }
        }
    }

    override fun initData() {
        LifecycleScopeUtil.launchOnStarted(this) {
            // If the dialog is reopened within the same activity, it first receives the last
            // amount held by the shared view model rather than a blank field.
            viewModel.waterDrinkString.collect { drink ->
                with(binding) {
                    // Only rewrite the field when the value really changed, so typing is not disturbed
                    if (waterInput.text.toString() != drink) {
                        waterInput.setText(drink)
                    }
                }
            }
        }
    }
}
