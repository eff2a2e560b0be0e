/*
 * Keeps typed references to a dialog layout. Four views are found through sViewIndexMap, cast and
 * stored in this class's own fields, because GenericBaseBinding holds none, and the root
 * FrameLayout goes in rootFrame. The pending flag is set at construction and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the remove-ads dialog: the root (rootFrame), its close icon, description text, later text
 * and update row.
 */
public final class FrameBinding extends GenericBaseBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;
    public final ImageView close;
    public final TextView description;
    public final TextView later;
    public final LinearLayout update;

    static {
        sViewIndexMap.put(2131362203, 1);
        sViewIndexMap.put(2131363311, 2);
        sViewIndexMap.put(2131362470, 3);
        sViewIndexMap.put(2131362129, 4);
    }

    public FrameBinding(View view) {
        this(view, mapBindings(view, 5, sViewIndexMap));
    }

    private FrameBinding(View view, Object[] bindings) {
        // GenericBaseBinding passes 0 and null straight on to BindingBase.
        super(view, 0, null);
        // Views without a field are still type-checked.
        ImageView icon = (ImageView) bindings[4];
        TextView title = (TextView) bindings[1];
        TextView label = (TextView) bindings[3];
        LinearLayout itemLayout = (LinearLayout) bindings[2];
        // Slots map to fields as follows: 4 to close, 1 to description, 3 to later and 2 to
        // update. The locals above only carry the casts.
        this.close = icon;
        this.description = title;
        this.later = label;
        this.update = itemLayout;
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        // executeBindings takes the same lock to clear the flag, so hasPendingBindings returns
        // true only until that call.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final synchronized void executeBindings() {
        this.dirtyFlags = 0L;
    }

    @Override // databinding.BindingBase
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }
}
