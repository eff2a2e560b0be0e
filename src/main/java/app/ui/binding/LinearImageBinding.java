/*
 * Binds a LinearLayout root holding an ImageView and a TextView into ImageTextHolderBaseBinding's
 * iconImage and labelText. The constructor clears the root's tag, marks a rebind as pending and
 * requests it. executeBindings resets the flag and sets no view content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class LinearImageBinding extends ImageTextHolderBaseBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // The slot numbers don't follow the base's order: the id put with 1 is the TextView and
        // the id put with 2 is the ImageView.
        sparseIntArray.put(2131363216, 1);
        viewIndices.put(2131362415, 2);
    }

    public LinearImageBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 3, viewIndices));
    }

    private LinearImageBinding(View view, Object[] objArr) {
        // Slot 2 becomes iconImage and slot 1 becomes labelText, since the base takes the image
        // first.
        super(view, (ImageView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Pending stays true from here until executeBindings sets the flag to 0.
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
