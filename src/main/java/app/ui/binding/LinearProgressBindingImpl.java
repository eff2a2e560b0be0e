/*
 * Builds a LinearProgressBinding from an inflated root. mapBindings fills three slots: slot 1
 * becomes the container and slot 2 the progress bar. Slot 0 is read as a ConstraintLayout, not a
 * LinearLayout, only to clear its tag. The root is then tagged and dirtyFlags set to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LinearProgressBindingImpl extends LinearProgressBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131362534, 1);
        viewIdToIndex.put(2131362984, 2);
    }

    public long dirtyFlags = -1;

    public LinearProgressBindingImpl(final View root) {
        // 3 is the highest slot, 2, plus one.
        this(root, mapBindings(root, 3, viewIdToIndex));
    }

    private LinearProgressBindingImpl(final View root, final Object[] bindings) {
        super(root, (LinearLayout) bindings[1], (LinearProgressIndicator) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // hasPendingBindings returns true from here until executeBindings sets the flag to 0.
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
