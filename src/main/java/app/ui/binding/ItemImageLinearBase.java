package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import K0.d_2;

/**
 * Binding base holding an icon view and a LinearLayout row, each set once in the constructor.
 */
public abstract class ItemImageLinearBase extends d_2 {

    public final ImageView iconView;
    public final LinearLayout rowLayout;

    public ItemImageLinearBase(View root, ImageView iconView, LinearLayout rowLayout) {
        super(root, 0, null);
        this.iconView = iconView;
        this.rowLayout = rowLayout;
    }
}
