/*
 * Binds a layout whose only mapped view is a LinearLayout root and records an int variant given by
 * the caller. The variant picks a switch branch in the constructor, executeBindings and
 * hasPendingBindings. Within each method every branch does the same work, so any int value gives
 * the same behavior.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.BindingBase;

public final class SingleContainerBinding extends BindingBase {
    public long mDirtyFlags;
    /**
     * Fixed at construction and read by executeBindings and hasPendingBindings.
     */
    public final int layoutVariant;

    public SingleContainerBinding(View rootView, int layoutVariant) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, layoutVariant, BindingBase.mapBindings(rootView, 1, null));
    }

    private SingleContainerBinding(View rootView, int layoutVariant, Object[] indices) {
        super(rootView, 0, null);
        this.layoutVariant = layoutVariant;
        // Case 1 and default run the same steps: tag the root, set the flag to 1 and request a
        // rebind.
        switch (layoutVariant) {
            case 1: {
                this.mDirtyFlags = -1L;
                ((LinearLayout) indices[0]).setTag(null);
                setRootTag(rootView);
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                return;
            }
            default: {
                this.mDirtyFlags = -1L;
                ((LinearLayout) indices[0]).setTag(null);
                setRootTag(rootView);
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Both branches reset the flag under the lock. Returning inside the synchronized block
        // releases the lock.
        switch (layoutVariant) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                    return;
                }
            default:
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                    return;
                }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Both branches read the flag under the lock and report whether it is nonzero.
        switch (layoutVariant) {
            case 0:
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }
            default:
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }
        }
    }
}
