package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import databinding.BindingBase;

/**
 * Binding base holding an icon view and a LinearLayout row, each set once in the constructor.
 */
public abstract class ItemImageLinearBase extends BindingBase {

    public final ImageView iconView;
    public final LinearLayout rowLayout;

    public ItemImageLinearBase(View root, ImageView iconView, LinearLayout rowLayout) {
        super(root, 0, null);
        this.iconView = iconView;
        this.rowLayout = rowLayout;
    }

    /** The invite screen's back arrow (R.id.back), the icon view. */
    public ImageView getBack() {
        return iconView;
    }

    /** The invite screen's invite button, the row. */
    public LinearLayout getInvite() {
        return rowLayout;
    }
}
