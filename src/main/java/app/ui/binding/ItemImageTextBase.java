/*
 * Holds an image view and a text label for a binding, passing the root to BindingBase with a field
 * count of 0 and a null component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ItemImageTextBase extends BindingBase {

    public final ImageView iconView;
    public final TextView labelView;

    public ItemImageTextBase(View root, ImageView iconView, TextView labelView) {
        super(root, 0, null);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
