package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker;
import databinding.BindingBase;

/**
 * Views of the starting-weight screen: back, the kg and lbs unit options, save, the title and the picker.
 */
public abstract class StartingWeightBinding extends BindingBase {

    public final ImageView back;
    public final TextView kg;
    public final TextView lbs;
    public final TextView save;
    public final TextView weightText;
    public final WeightPicker weightPicker;

    public StartingWeightBinding(View root, ImageView back, TextView kg, TextView lbs, TextView save, TextView weight, WeightPicker weightPicker) {
        super(root, 0, null);
        this.back = back;
        this.kg = kg;
        this.lbs = lbs;
        this.save = save;
        this.weightText = weight;
        this.weightPicker = weightPicker;
    }
}
