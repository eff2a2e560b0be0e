/*
 * A dialog for entering a name. The text field gets a MultiTargetTextWatcher, clear empties the
 * field, cancel closes the dialog, and add passes the current text to listener and then closes the
 * dialog.
 */
package app.popup

import com.android.ntduc.baseui.BaseDialogFragment as DialogLauncher
import app.createfood.callbacks.OverviewValueLambda
import app.food.update.MultiTargetTextWatcher
import app.ui.binding.TextImageFormBaseBinding
import app.ui.helpers.setSafeOnClickListener

class NameEditor : DialogLauncher<TextImageFormBaseBinding>(
    2131558475
) {

    var listener: OverviewValueLambda? = null

    override fun initListener() {
        binding.run {
            name.addTextChangedListener(MultiTargetTextWatcher(this@NameEditor, 4))
            clear.setSafeOnClickListener {
                name.setText("")
            }

            cancel.setSafeOnClickListener {
                dismiss()
            }

            add.setSafeOnClickListener {
                // The text is passed exactly as typed, even when it is empty. If listener is null,
                // the dialog still closes.
                val text = name.text.toString()
                listener?.invoke(
                    text
                )
                dismiss()
            }
        }
    }

}
