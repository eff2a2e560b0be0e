package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;
import databinding.BindingBase;

/**
 * Views of the starting-height screen: back, the cm and ft unit options, save, the title and the picker.
 */
public abstract class StartingHeightBinding extends BindingBase {

    public final ImageView back;
    public final TextView cm;
    public final TextView ft;
    public final TextView save;
    public final TextView heightText;
    public final TallPicker tallPicker;

    public StartingHeightBinding(View root, ImageView back, TextView cm, TextView ft, TextView save, TextView tall, TallPicker tallPicker) {
        super(root, 0, null);
        this.back = back;
        this.cm = cm;
        this.ft = ft;
        this.save = save;
        this.heightText = tall;
        this.tallPicker = tallPicker;
    }
}
