/*
 * Binds a five-label row. mapBindings fills six slots from the view: slot 0 is the LinearLayout
 * root, and slots 1 to 5 are TextViews passed to LabelRowBaseBinding. A dirty flag is set at
 * construction and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FiveLabelBinding extends LabelRowBaseBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIndexMap.put(2131363363, 1);
        sViewIndexMap.put(2131363237, 2);
        sViewIndexMap.put(2131363226, 3);
        sViewIndexMap.put(2131363220, 4);
        sViewIndexMap.put(2131363233, 5);
    }

    public FiveLabelBinding(View view) {
        this(view, mapBindings(view, 6, sViewIndexMap));
    }

    private FiveLabelBinding(View view, Object[] bindings) {
        // Label numbers don't follow slot order: labelOne gets slot 4 and labelFive gets slot 1.
        super(view, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The flag reads 1 until executeBindings clears it, so hasPendingBindings is true right
        // after construction.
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
