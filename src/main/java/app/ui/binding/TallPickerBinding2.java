/*
 * Holds three TextViews and a TallPicker in public final fields, set once by a subclass
 * constructor such as PickerTextBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;

import databinding.BindingBase;

public abstract class TallPickerBinding2 extends BindingBase {
    public final TextView maxLabel;

    public final TextView minLabel;
    public final TextView stepLabel;

    public final TallPicker tallPicker;


    /**
     * Assignment is by position: the first TextView becomes minLabel, the second maxLabel and the
     * third stepLabel.
     */
    public TallPickerBinding2(View topRow, TextView textView21, TextView textView22, TextView textView23, TallPicker tallPicker) {
        super(topRow, 0, null);
        this.minLabel = textView21;
        this.maxLabel = textView22;
        this.stepLabel = textView23;
        this.tallPicker = tallPicker;
    }
}
