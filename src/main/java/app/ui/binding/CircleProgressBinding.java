/*
 * Holds the parts of a layout with three circular progress bars, five TextViews, two
 * ItemRowBinding objects and one ConstraintFrameBinding, each stored as passed. The three nested
 * bindings are kept as binding objects rather than views, so their views are reached through them.
 * The constructor passes the root to BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar10;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar8;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar9;

import databinding.BindingBase;

public abstract class CircleProgressBinding extends BindingBase {
    /**
     * progressOne, progressTwo and progressThree take CircleProgressBar8, 10 and 9 in that order,
     * so the number in a type does not give its position.
     */
    public CircleProgressBinding(View root, ItemRowBinding switchOne, ItemRowBinding switchTwo, ConstraintFrameBinding toggleView, CircleProgressBar8 progressOne, CircleProgressBar10 progressTwo, CircleProgressBar9 progressThree, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        super(root, 0, null);
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.toggleView = toggleView;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * switchOne and switchTwo share a type, so a swap in the caller compiles unnoticed.
     */
    public final ItemRowBinding switchOne;
    public final ItemRowBinding switchTwo;
    public final ConstraintFrameBinding toggleView;
    public final CircleProgressBar8 progressOne;
    public final CircleProgressBar10 progressTwo;
    public final CircleProgressBar9 progressThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
}
