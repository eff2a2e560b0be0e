/*
 * Holds an icon image and a TextView for a binding; the root goes to BindingBase with a field
 * count of 0 and a null component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ItemImageTextSimple extends BindingBase {

    public final ImageView iconView;
    public final TextView textView;

    public ItemImageTextSimple(View root, ImageView iconView, TextView textView) {
        super(root, 0, null);
        this.iconView = iconView;
        this.textView = textView;
    }
}
