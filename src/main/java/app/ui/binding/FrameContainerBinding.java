/*
 * Binds a layout whose only mapped view is its LinearLayout root. mapBindings gets size 1 and no
 * table, so only slot 0 is read. The constructor tags it, marks one binding pending and requests a
 * rebind; executeBindings clears the mark.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.BindingBase;

public final class FrameContainerBinding extends BindingBase {
    public long mDirtyFlags;

    public FrameContainerBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 1, null));
    }

    private FrameContainerBinding(View rootView, Object[] indices) {
        super(rootView, 0, null);
        // This value is overwritten with 1 before the constructor ends.
        this.mDirtyFlags = -1L;
        ((LinearLayout) indices[0]).setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return mDirtyFlags != 0L;
        }

    }
}
