package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.android.ntduc.customview.weight_picker.WeightPickerView;
import databinding.BindingBase;

/**
 * Views of the target-weight page of onboarding style 2 (layout fragment_onboard_5_style_2): the
 * kilogram and pound tabs, the goal's title and description, the target weight's text and the two
 * weight rulers, one in kilograms and one in pounds. The page and its collectors name the same
 * views twice (the tabs kg/textKg and lbs/textLb, the rulers kgPicker/weightPickerKg and
 * lbsPicker/poundsPicker/weightPickerLb), so each name below holds the one view.
 */
public abstract class Onboard5Binding extends BindingBase {

    public final TextView kg;
    public final TextView lbs;
    public final TextView textKg;
    public final TextView textLb;
    public final TextView goalTitle;
    public final TextView goalDescription;
    public final TextView weightText;
    public final WeightPickerView kgPicker;
    public final WeightPickerView lbsPicker;
    public final WeightPickerView weightPickerKg;
    public final WeightPickerView weightPickerLb;
    public final WeightPickerView poundsPicker;

    public Onboard5Binding(View root, TextView goalDescription, TextView goalTitle, TextView kg, TextView lbs, TextView weightText, WeightPickerView kgPicker, WeightPickerView lbsPicker) {
        super(root, 0, null);
        this.goalDescription = goalDescription;
        this.goalTitle = goalTitle;
        this.kg = kg;
        this.textKg = kg;
        this.lbs = lbs;
        this.textLb = lbs;
        this.weightText = weightText;
        this.kgPicker = kgPicker;
        this.weightPickerKg = kgPicker;
        this.lbsPicker = lbsPicker;
        this.weightPickerLb = lbsPicker;
        this.poundsPicker = lbsPicker;
    }
}
