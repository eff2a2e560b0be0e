/*
 * Binds a LinearLayout root holding two ImageViews and a TextView, and passes them to
 * TwoIconBinding. The constructor clears the root's tag, records the root and marks a rebind as
 * pending. executeBindings only resets the flag, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class ImageTextItemBinding extends TwoIconBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // The three ids take slots 1 to 3, after the root in slot 0, which matches the 4 passed to
        // mapBindings.
        sparseIntArray.put(2131362415, 1);
        viewIndices.put(2131363216, 2);
        viewIndices.put(2131363062, 3);
    }

    public ImageTextItemBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 4, viewIndices));
    }

    private ImageTextItemBinding(View view, Object[] objArr) {
        // Both ImageViews go first, from slots 1 and 3, and the TextView from slot 2 goes last.
        // The order of the arguments, not of the slots, decides which base field gets which view.
        super(view, (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marks one pending rebind; hasPendingBindings returns true until executeBindings sets
            // the flag back to 0.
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
