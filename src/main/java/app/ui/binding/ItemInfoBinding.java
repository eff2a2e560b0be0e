package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ItemInfoBinding extends BindingBase {
    /**
     * Parameter order is icon, title, subtitle, value. ItemInfoBindingImpl passes slots 1, 3, 4
     * and 2 in that order.
     */
    public ItemInfoBinding(View root, ImageView iconView, TextView titleText, TextView subtitleText, TextView valueText) {
        super(root, 0, null);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    // The notification permission dialog's names of its views (request_notification_dialog).

    public ImageView getCancel() {
        return iconView;
    }

    public TextView getContent() {
        return titleText;
    }

    public TextView getSetting() {
        return subtitleText;
    }

    public TextView getTitle() {
        return valueText;
    }
}
