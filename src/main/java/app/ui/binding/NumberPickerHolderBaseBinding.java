/*
 * Abstract holder for a single NumberPicker. It stores the picker for subclasses such as
 * FrameNumberPickerAltBinding, the only one in this document.
 */
package app.ui.binding;

import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import databinding.BindingBase;

public abstract class NumberPickerHolderBaseBinding extends BindingBase {
    public static final int DEFAULT_FLAG = 0;
    public final NumberPicker numberPicker;

    /**
     * The picker is kept as passed and never replaced, because the field is final.
     */
    public NumberPickerHolderBaseBinding(View view, NumberPicker numberPicker) {
        super(view, 0, null);
        this.numberPicker = numberPicker;
    }
}
