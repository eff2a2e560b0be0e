package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import K0.d_2;

/**
 * Binding base holding a title and a subtitle view, each set once in the constructor.
 */
public abstract class ItemTwoTextBase extends d_2 {

    public final TextView titleView;
    public final TextView subtitleView;

    public ItemTwoTextBase(View root, TextView titleView, TextView subtitleView) {
        super(root, 0, null);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
