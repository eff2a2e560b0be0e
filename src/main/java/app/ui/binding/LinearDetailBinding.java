/*
 * Binds a LinearLayout root with six child views and passes them to CountryFilterContinuation. The
 * constructor reads a 7-slot array, clears the root's tag and marks a rebind as pending.
 * executeBindings only resets that pending flag and writes to no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class LinearDetailBinding extends CountryFilterContinuation {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // Slots 1 to 6 belong to these ids and slot 0 to the root. If the count given to
        // mapBindings were lower than 7, slot 6 would not exist.
        sparseIntArray.put(2131361990, 1);
        viewIndices.put(2131362393, 2);
        viewIndices.put(2131362103, 3);
        viewIndices.put(2131363363, 4);
        viewIndices.put(2131363300, 5);
        viewIndices.put(2131362420, 6);
    }

    public LinearDetailBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 7, viewIndices));
    }

    private LinearDetailBinding(View view, Object[] objArr) {
        // The order passed to the base is slots 1, 3, 2, 6, 5, 4. For example, the id put with 4
        // becomes the final LinearLayout argument, and slot 2 arrives as the second TextView.
        super(view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (ImageView) objArr[6], (TextView) objArr[5], (LinearLayout) objArr[4]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Left at 1 after construction, so a rebind counts as pending until executeBindings
            // runs.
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
