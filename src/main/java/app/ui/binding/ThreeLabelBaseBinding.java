/*
 * Stores three TextViews that a subclass passes as labelOne, labelTwo and labelThree, and forwards
 * the root view to BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeLabelBaseBinding extends databinding.BindingBase {
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;

    public ThreeLabelBaseBinding(View view, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(view, 0, null);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
