/*
 * Binds a LinearLayout root that holds one TextView. mapBindings fills two slots, slot 1 is cast
 * and passed to AbstractTextItemBinding, and a dirty flag set at construction is cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SingleTextBinding extends AbstractTextItemBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIndexMap.put(2131363216, 1);
    }

    public SingleTextBinding(View view) {
        // There are two slots: 0 for the root and 1 for the single mapped TextView.
        this(view, mapBindings(view, 2, sViewIndexMap));
    }

    private SingleTextBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // hasPendingBindings reports true from here until executeBindings runs.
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
