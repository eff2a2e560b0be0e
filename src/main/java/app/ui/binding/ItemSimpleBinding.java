/*
 * Keeps a title TextView, an icon ImageView and a value TextView of a simple item. The constructor
 * hands the root to BindingBase with 0 and null and stores the three views unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ItemSimpleBinding extends BindingBase {
    public ItemSimpleBinding(final View root, final TextView titleText, final ImageView iconImage, final TextView valueText) {
        super(root, 0, null);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView valueText;
}
