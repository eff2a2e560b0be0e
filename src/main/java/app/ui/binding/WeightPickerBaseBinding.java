/*
 * Abstract holder for three TextViews and a WeightPicker. It stores them for subclasses such as
 * ScrollWeightPickerBinding and sets no view state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker;

import databinding.BindingBase;

public abstract class WeightPickerBaseBinding extends BindingBase {
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;
    public final WeightPicker weightPicker;

    /**
     * The TextViews fill title, unit and value in that order, and the picker comes last. A
     * subclass that passes its TextViews in a different order gets no compile error, only the
     * wrong text in the wrong view.
     */
    public WeightPickerBaseBinding(View view, TextView textView, TextView textView2, TextView textView3, WeightPicker weightPicker) {
        super(view, 0, null);
        this.titleText = textView;
        this.unitText = textView2;
        this.valueText = textView3;
        this.weightPicker = weightPicker;
    }
}
