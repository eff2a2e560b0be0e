package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.android.ntduc.customview.weight_picker.WeightPickerView;

/**
 * The target-weight page's binding under the name its generated binding (WeightPickerBinding2)
 * extends; the views and their names are [Onboard5Binding]'s, in the slots' order: the goal's
 * description and title, the kilogram and pound tabs, the target's text, the kilogram and pound
 * rulers.
 */
public abstract class BaseWeightPickerBinding extends Onboard5Binding {

    public BaseWeightPickerBinding(View root, TextView goalDescription, TextView goalTitle, TextView kg, TextView lbs, TextView weightText, WeightPickerView kgPicker, WeightPickerView lbsPicker) {
        super(root, goalDescription, goalTitle, kg, lbs, weightText, kgPicker, lbsPicker);
    }
}
