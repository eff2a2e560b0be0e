package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Casts four mapped views but keeps none of them as fields. Only the root is stored, as rootFrame.
 */
public final class FrameBinding extends GenericBaseBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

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
        super(view, 0, null);
        // Views without a field are still type-checked.
        ImageView icon = (ImageView) bindings[4];
        TextView title = (TextView) bindings[1];
        TextView label = (TextView) bindings[3];
        LinearLayout itemLayout = (LinearLayout) bindings[2];
        // GenericBaseBinding takes no views, so the casts above are the only check that the layout
        // matches.
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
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
