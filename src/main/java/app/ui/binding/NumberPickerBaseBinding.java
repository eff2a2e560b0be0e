package app.ui.binding;

import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import databinding.BindingBase;

public abstract class NumberPickerBaseBinding extends BindingBase {
    public static final int DEFAULT_FLAG = 0;
    public final NumberPicker numberPicker;

    /**
     * Holds only the picker; BindingBase receives 0 and null unchanged.
     */
    public NumberPickerBaseBinding(View view, NumberPicker numberPicker) {
        super(view, 0, null);
        this.numberPicker = numberPicker;
    }
}
