/*
 * Stores five TextViews passed by a subclass, in the order labelOne to labelFive, and forwards the
 * root view to BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class LabelRowBaseBinding extends databinding.BindingBase {
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;

    public LabelRowBaseBinding(View view, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        super(view, 0, null);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
