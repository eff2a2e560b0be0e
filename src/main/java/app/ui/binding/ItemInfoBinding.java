/*
 * Keeps one ImageView and three TextViews of an info item. The parameter names differ from the
 * fields: iconView is stored as cancel, titleText as content, subtitleText as setting and
 * valueText as title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ItemInfoBinding extends BindingBase {
    public ItemInfoBinding(View root, ImageView iconView, TextView titleText, TextView subtitleText, TextView valueText) {
        super(root, 0, null);
        this.cancel = iconView;
        this.content = titleText;
        this.setting = subtitleText;
        this.title = valueText;
    }

    public final ImageView cancel;
    public final TextView content;
    public final TextView setting;
    public final TextView title;
}
