/*
 * Binds a LinearLayout root and three TextViews. mapBindings fills four slots, and the constructor
 * passes them to ThreeLabelBaseBinding in reverse slot order. A dirty flag set at construction is
 * cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ThreeLabelBinding extends ThreeLabelBaseBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIndexMap.put(2131362813, 1);
        sViewIndexMap.put(2131362086, 2);
        sViewIndexMap.put(2131362069, 3);
    }

    public ThreeLabelBinding(View view) {
        this(view, mapBindings(view, 4, sViewIndexMap));
    }

    private ThreeLabelBinding(View view, Object[] bindings) {
        // The order is reversed: slot 3 becomes labelOne, slot 2 labelTwo and slot 1 labelThree.
        super(view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings is true between here and the first executeBindings call.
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
