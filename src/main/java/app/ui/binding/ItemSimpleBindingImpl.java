/*
 * Builds an ItemSimpleBinding from an inflated root. Four slots are filled from the id table:
 * three go to the superclass, and slot 0 is read as a LinearLayout to clear its tag. The root is
 * then tagged, and dirtyFlags is set to 1 until executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemSimpleBindingImpl extends ItemSimpleBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131362432, 1);
        viewIdToIndex.put(2131362155, 2);
        viewIdToIndex.put(2131362812, 3);
    }

    public long dirtyFlags = -1;

    public ItemSimpleBindingImpl(final View root) {
        this(root, mapBindings(root, 4, viewIdToIndex));
    }

    private ItemSimpleBindingImpl(final View root, final Object[] bindings) {
        // titleText comes from slot 2 and iconImage from slot 1, the reverse of their argument
        // order.
        super(root, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
