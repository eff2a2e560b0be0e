/*
 * Builds an ImageTextBinding from an inflated root. Three slots are filled from the id table:
 * slots 1 and 2 become imageView and labelText, and slot 0 is read as a LinearLayout only to clear
 * its tag. dirtyFlags is set to 1 at construction and cleared to 0 by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextBindingImpl extends ImageTextBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131361990, 1);
        viewIdToIndex.put(2131362228, 2);
    }

    public long dirtyFlags = -1;

    public ImageTextBindingImpl(final View root) {
        // 3 is the highest slot, 2, plus one.
        this(root, mapBindings(root, 3, viewIdToIndex));
    }

    private ImageTextBindingImpl(final View root, final Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2]);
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
