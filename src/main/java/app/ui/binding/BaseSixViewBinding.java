package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import databinding.BindingBase;

/**
 * Views of one food row: add button, name, calories, unit and amount.
 */
public abstract class BaseSixViewBinding extends BindingBase {

    public final ImageView imgAdd;
    public final TextView tvName;
    public final TextView tvCalories;
    public final LinearLayout layoutItem;
    public final TextView tvUnit;
    public final TextView tvAmount;

    public BaseSixViewBinding(View root, ImageView imgAdd, TextView tvName, TextView tvCalories, LinearLayout layoutItem, TextView tvUnit, TextView tvAmount) {
        super(root, 0, null);
        this.imgAdd = imgAdd;
        this.tvName = tvName;
        this.tvCalories = tvCalories;
        this.layoutItem = layoutItem;
        this.tvUnit = tvUnit;
        this.tvAmount = tvAmount;
    }
}
