/*
 * Binds a layout whose root is a MaterialCardView holding a single RecyclerView, and hands that
 * list to RecyclerBaseBinding2. The constructor reads the mapped views, clears the root's tag and
 * marks a rebind as pending. executeBindings writes nothing to any view; it only clears that
 * pending mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class CardRecyclerBinding extends RecyclerBaseBinding2 {
    /**
     * Gives each child view id a slot in the array the constructor receives; the root takes slot
     * 0, so the one id here gets slot 1.
     */
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(2131362998, 1);
    }

    public CardRecyclerBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 2, viewIndices));
    }

    private CardRecyclerBinding(View view, Object[] objArr) {
        // RecyclerBaseBinding2 takes the list before the root view, the reverse of this
        // constructor's own argument order.
        super((RecyclerView) objArr[1], view);
        this.dirtyFlags = -1L;
        ((MaterialCardView) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the lock before requestRebind, so hasPendingBindings reports true until
            // executeBindings resets the flag to 0.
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
