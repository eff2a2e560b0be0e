/*
 * Shows a dialog for editing a weight that arrives as the "WEIGHT" argument. The field's text goes
 * to UpdateWeightDialogFragmentVM, the plus and minus buttons ask it to step the value, and its
 * string flow is written back into the field. The view model is scoped to this fragment, so its
 * state ends with the dialog. Close and update both just dismiss.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog

import android.text.Editable
import android.text.TextWatcher
import app.util.LifecycleScopeUtil
import androidx.fragment.app.viewModels
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.ItemEditFrame as DialogUpdateWeightBinding
import events.WeightEvent
import app.ui.helpers.setSafeOnClickListener as click

class UpdateWeightDialogFragment :
    BaseDialogFragment<DialogUpdateWeightBinding>(R.layout.dialog_update_weight) {
    private val viewModel: UpdateWeightDialogFragmentVM by viewModels()

    private val textWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEvent(
                    WeightEvent.WeightDrink(
                        s.toString()
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    override fun initListener() {
        with(binding) {
            weight.addTextChangedListener(textWatcher)

            // The text is set after the watcher is attached so that the initial weight reaches the
            // view model. In the other order, Plus and Minus would start from 0.
            // requireArguments() throws if the dialog was created without arguments.
            weight.text = requireArguments().getString("WEIGHT")

            close.click {
                dismiss()
            }
            plusWeight.click {
                viewModel.onEvent(WeightEvent.Plus)
            }
            minusWeight.click {
                viewModel.onEvent(WeightEvent.Minus)
            }
            update.click {
                dismiss()
            }
        }
    }

    override fun initData() {
        LifecycleScopeUtil.launchOnStarted(this) {
            viewModel.weightString.collect { value ->
                with(binding) {
                    // Only rewrite the field when the value really changed, so typing is not disturbed
                    if (weight.text.toString() != value) {
                        weight.text = value
                    }
                }
            }
        }
    }
}
