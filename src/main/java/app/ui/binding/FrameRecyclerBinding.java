/*
 * Binds a FrameLayout root with five child views, two ImageViews, two TextViews and a
 * RecyclerView, and hands them to IconRecyclerBinding. The constructor keeps the root in a field,
 * clears its tag and marks a rebind as pending. executeBindings resets the pending flag without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public final class FrameRecyclerBinding extends IconRecyclerBinding {
    public static final SparseIntArray viewIndices;
    public final FrameLayout frameLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // Ids get slots 1 to 5, and the root takes slot 0, so mapBindings is asked for 6 slots.
        // Adding an id means raising that count.
        sparseIntArray.put(2131361990, 1);
        viewIndices.put(2131363216, 2);
        viewIndices.put(2131363063, 3);
        viewIndices.put(2131362998, 4);
        viewIndices.put(2131362198, 5);
    }

    public FrameRecyclerBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 6, viewIndices));
    }

    private FrameRecyclerBinding(View view, Object[] objArr) {
        // Slots go to the base out of numeric order: 1, 5, 4, 3, 2. For example, the id put with 4
        // arrives as the RecyclerView argument.
        super(view, (ImageView) objArr[1], (TextView) objArr[5], (RecyclerView) objArr[4], (ImageView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set after the -1 above and before requestRebind, so the binding reports pending work
            // until executeBindings clears it.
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
