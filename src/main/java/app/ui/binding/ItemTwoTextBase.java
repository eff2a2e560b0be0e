/*
 * Holds a title and a subtitle TextView for a binding, passing the root to BindingBase with 0
 * fields and a null component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ItemTwoTextBase extends BindingBase {

    public final TextView titleView;
    public final TextView subtitleView;

    public ItemTwoTextBase(View root, TextView titleView, TextView subtitleView) {
        super(root, 0, null);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
