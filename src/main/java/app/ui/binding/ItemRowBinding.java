/*
 * Wraps six views of a row that the caller supplies rather than looking them up, along with an int
 * rootType. It exposes the ConstraintLayout as the ViewBinding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
    public final FrameLayout container;
    public final int rootType;
    public final TextView detailView;
    public final TextView labelView;
    public final ConstraintLayout layoutRoot;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The arguments arrive in a different order from the field declarations: the title and
     * subtitle come before the container, and rootType comes last.
     */
    public ItemRowBinding(ConstraintLayout layoutRoot, TextView titleView, TextView subtitleView, FrameLayout container, TextView labelView, TextView detailView, int rootType) {
        this.rootType = rootType;
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.labelView = labelView;
        this.detailView = detailView;
    }

    @Override // B1.RootBinding
    public final View getRoot() {
        // Both branches return layoutRoot, so rootType has no effect on the result: 0 and any
        // other value give the same view.
        switch (this.rootType) {
            case 0:
                return this.layoutRoot;
            default:
                return this.layoutRoot;
        }
    }
}
