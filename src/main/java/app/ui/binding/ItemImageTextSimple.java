package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import K0.d_2;

/**
 * Binding base with an icon and a text view, each set once in the constructor.
 */
public abstract class ItemImageTextSimple extends d_2 {

    public final ImageView iconView;
    public final TextView textView;

    public ItemImageTextSimple(View root, ImageView iconView, TextView textView) {
        super(root, 0, null);
        this.iconView = iconView;
        this.textView = textView;
    }
}
