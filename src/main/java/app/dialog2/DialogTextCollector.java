/*
 * Applies one view model flow to the AddWaterDialog's views, chosen by field. Code 0 takes a
 * String and writes it into inputText, and any other code takes an Integer and sets it as both
 * inputText's hint and the seek bar's progress.
 */
package app.dialog2;

import android.text.TextWatcher;
import android.widget.EditText;

import app.ui.binding.SeekBarEditBaseBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DialogTextCollector implements FlowCollector {
    public final int field;
    public final AddWaterDialog dialog;

    public DialogTextCollector(AddWaterDialog dialog, int field) {
        this.field = field;
        this.dialog = dialog;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (field) {
            case 0:
                // Replace the text without re-triggering the dialog's own watcher
                String text = (String) value;
                AddWaterDialog addWaterDialog = dialog;
                SeekBarEditBaseBinding binding = (SeekBarEditBaseBinding) addWaterDialog.getBinding();
                TextWatcher textWatcher = addWaterDialog.getTextWatcher();
                EditText editText = binding.inputText;
                editText.removeTextChangedListener(textWatcher);
                editText.setText(text);
                // Puts the cursor after the last character; for "250" that is position 3. A null
                // value throws at text.length().
                editText.setSelection(text.length());
                // Re-adding the watcher only after setSelection keeps the cursor move away from it
                // as well; getTextWatcher is called again here instead of reusing the local.
                editText.addTextChangedListener(addWaterDialog.getTextWatcher());
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) value;
                Unit unit = Unit.INSTANCE;
                // A null Integer leaves both the hint and the seek bar unchanged.
                if (num != null) {
                    SeekBarEditBaseBinding binding2 = (SeekBarEditBaseBinding) dialog.getBinding();
                    binding2.inputText.setHint(num.toString());
                    // The progress is set from code, so DialogSeekBarListener gets fromUser false
                    // and does not dispatch it again.
                    binding2.seekBar.setProgress(num.intValue());
                }
                return unit;
        }
    }
}
