/*
 * Abstract base that keeps two TextViews for a subclass such as FramedTextBinding, passing root, 0
 * and null to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBaseBinding extends databinding.BindingBase {

    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBaseBinding(View root, TextView firstText, TextView secondText) {
        super(root, 0, null);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
