package app.popup

import app.base.DialogLauncher
import app.createfood.callbacks.OverviewValueLambda
import app.food.update.MultiTargetTextWatcher
import app.ui.binding.TextImageFormBaseBinding
import com.facebook.appevents.g_2

class NameEditor : DialogLauncher<TextImageFormBaseBinding>(
    2131558475
) {

    var listener: OverviewValueLambda? = null

    override fun setupListeners() {
        instance().run {
            // Any edit, including the clear button below, goes through this watcher.
            name.addTextChangedListener(MultiTargetTextWatcher(this@NameEditor, 4))
            g_2.G(clear) {
                name.text = ""
            }

            g_2.G(cancel) {
                dismiss()
            }

            // The text is read before dismiss; with no listener it is dropped but the dialog still
            // closes.
            g_2.G(add) {
                val text = name.text.toString()
                listener?.invoke(
                    text
                )
                dismiss()
            }
        }
    }

}
