package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.android.ntduc.customview.weight_picker.WeightPickerView;
import databinding.BindingBase;

/**
 * Views of the two-picker weight screen: unit options, current and target weight texts and pickers.
 */
public abstract class BaseWeightPickerBinding extends BindingBase {

    public final TextView tvCurrent;
    public final TextView tvTarget;
    public final TextView kg;
    public final TextView lbs;
    public final TextView weight;
    public final WeightPickerView weightPickerCurrent;
    public final WeightPickerView weightPickerTarget;

    public BaseWeightPickerBinding(View root, TextView tvCurrent, TextView tvTarget, TextView kg, TextView lbs, TextView weight, WeightPickerView weightPickerCurrent, WeightPickerView weightPickerTarget) {
        super(root, 0, null);
        this.tvCurrent = tvCurrent;
        this.tvTarget = tvTarget;
        this.kg = kg;
        this.lbs = lbs;
        this.weight = weight;
        this.weightPickerCurrent = weightPickerCurrent;
        this.weightPickerTarget = weightPickerTarget;
    }
}
