/*
 * Binds a FrameLayout root that contains a ShimmerFrameLayout, an optional view at slot 2 and
 * eight mapped child views, which go to DetailRecyclerBaseBinding. The constructor keeps the root
 * in a field, clears the tags of the root and the shimmer layout, and hands the optional view to
 * DependencyContainer.bind. It then records the root, marks a rebind as pending and requests it.
 * executeBindings only resets that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.BindingBase;
import included.DependencyContainer;

public final class ShimmerRecyclerBinding extends DetailRecyclerBaseBinding {
    public static final SparseIntArray viewIndices;
    public final FrameLayout frameLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // The table starts at 3 because the constructor reads slots 0 to 2 (root, shimmer layout
        // and optional view) directly, without ids listed here. The highest slot is 10, so 11 is
        // asked for.
        sparseIntArray.put(2131361990, 3);
        viewIndices.put(2131362198, 4);
        viewIndices.put(2131362086, 5);
        viewIndices.put(2131362081, 6);
        viewIndices.put(2131362207, 7);
        viewIndices.put(2131363158, 8);
        viewIndices.put(2131362998, 9);
        viewIndices.put(2131362154, 10);
    }

    public ShimmerRecyclerBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 11, viewIndices));
    }

    private ShimmerRecyclerBinding(View view, Object[] objArr) {
        // Slots go to the base in the order 3, 6, 5, 10, 4, 7, 9, 8. For example, slot 10 becomes
        // the FrameLayout argument and slot 9 the RecyclerView.
        super(view, (ImageView) objArr[3], (TextView) objArr[6], (TextView) objArr[5], (FrameLayout) objArr[10], (ImageView) objArr[4], (TextView) objArr[7], (RecyclerView) objArr[9], (ImageView) objArr[8]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        ((ShimmerFrameLayout) objArr[1]).setTag(null);
        // Slot 2 may hold no view, so it stays an Object until the null check below.
        Object view2 = objArr[2];
        // DependencyContainer.bind is called only when slot 2 holds a view; when it is null,
        // nothing is bound and construction continues.
        if (view2 != null) {
            DependencyContainer.bind((View) view2);
        }
        setRootTag(view);
        synchronized (this) {
            // The flag stays pending from here until executeBindings sets it to 0.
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
