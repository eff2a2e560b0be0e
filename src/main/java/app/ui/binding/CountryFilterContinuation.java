package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import databinding.BindingBase;

/**
 * Views of the goal timeline: back, the healthy weight range, the weeks picked (a row that opens
 * the week picker, with its arrow) and the weekly change.
 */
public abstract class CountryFilterContinuation extends BindingBase {

    public final ImageView back;
    public final TextView tvWeightRange;
    public final TextView tvDateRange;
    public final ImageView icMoreWeek;
    public final TextView tvIntakeCalories;
    public final LinearLayout weekSelected;

    public CountryFilterContinuation(View root, ImageView back, TextView tvWeightRange, TextView tvDateRange, ImageView icMoreWeek, TextView tvIntakeCalories, LinearLayout weekSelected) {
        super(root, 0, null);
        this.back = back;
        this.tvWeightRange = tvWeightRange;
        this.tvDateRange = tvDateRange;
        this.icMoreWeek = icMoreWeek;
        this.tvIntakeCalories = tvIntakeCalories;
        this.weekSelected = weekSelected;
    }
}
