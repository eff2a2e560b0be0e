/*
 * Holds five views of a list layout, one icon at each side, in public final fields assigned once
 * from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class IconRecyclerBinding extends BindingBase {
    public final TextView titleLabel;
    public final RecyclerView list;

    public final ImageView iconEnd;

    public final ImageView iconStart;
    public final TextView subtitleLabel;

    /**
     * Go by position: the first ImageView becomes iconStart, and the second, passed fourth,
     * becomes iconEnd. The TextViews passed second and fifth become titleLabel and subtitleLabel.
     */
    public IconRecyclerBinding(View rootView, ImageView checkboxIcon, TextView name5, RecyclerView name4, ImageView title, TextView subtitle) {
        super(rootView, 0, null);
        this.iconStart = checkboxIcon;
        this.titleLabel = name5;
        this.list = name4;
        this.iconEnd = title;
        this.subtitleLabel = subtitle;
    }
}
