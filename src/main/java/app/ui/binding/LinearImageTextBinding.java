/*
 * Binds a LinearLayout root holding two TextViews and an ImageView into TextImageBaseBinding's
 * labelText, iconImage and valueText. The constructor clears the root's tag, marks a rebind as
 * pending and requests it. executeBindings only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class LinearImageTextBinding extends TextImageBaseBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // Three ids take slots 1 to 3 after the root, hence the 4 given to mapBindings.
        sparseIntArray.put(2131363216, 1);
        viewIndices.put(2131362203, 2);
        viewIndices.put(2131362415, 3);
    }

    public LinearImageTextBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 4, viewIndices));
    }

    private LinearImageTextBinding(View view, Object[] objArr) {
        // Traced through the base, slot 2 becomes labelText, slot 3 becomes iconImage and slot 1
        // becomes valueText. So the first id in the table ends up as the value text, not the
        // label.
        super(view, (TextView) objArr[2], (ImageView) objArr[3], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Under the lock, so a concurrent hasPendingBindings call sees either the old value or 1,
        // never a partial write.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
