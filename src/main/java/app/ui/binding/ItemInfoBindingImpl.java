/*
 * Builds an ItemInfoBinding from an inflated root by filling five slots through the id table. It
 * passes four of them to the superclass and keeps slot 0 as rootFrame. It then clears that frame's
 * tag, tags the root and sets the dirty flag until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemInfoBindingImpl extends ItemInfoBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131362088, 1);
        viewIdToIndex.put(2131363216, 2);
        viewIdToIndex.put(2131362203, 3);
        viewIdToIndex.put(2131363074, 4);
    }

    public long dirtyFlags = -1;
    /**
     * Unlike the other Impl classes here, this one keeps its slot-0 view in a field, typed
     * FrameLayout.
     */
    public final FrameLayout rootFrame;

    public ItemInfoBindingImpl(final View root) {
        this(root, mapBindings(root, 5, viewIdToIndex));
    }

    private ItemInfoBindingImpl(final View root, final Object[] bindings) {
        // Slot 1 goes to cancel, 3 to content, 4 to setting and 2 to title.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]); rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
