/*
 * Holds two ImageViews, a TextView and the root view in public final fields, set once by a
 * subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class TwoIconBinding extends BindingBase {
    public final ImageView iconFirst;
    public final TextView titleLabel;

    public final ImageView iconSecond;
    public final View rootView;



    /**
     * The second ImageView argument becomes iconSecond and the TextView becomes titleLabel. The
     * root is passed to BindingBase and also stored in rootView.
     */
    public TwoIconBinding(View selectedDayIndex, ImageView enableEditText, ImageView titleText, TextView setFinishButton) {
        super(selectedDayIndex, 0, null);
        this.iconFirst = enableEditText;
        this.titleLabel = setFinishButton;
        this.iconSecond = titleText;
        this.rootView = selectedDayIndex;
    }
}
