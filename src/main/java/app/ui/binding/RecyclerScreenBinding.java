/*
 * Binds a two-slot layout with the same single id that RecyclerItemBinding2 maps. Slot 1 is cast
 * to RecyclerView for RecyclerBaseBinding3, and the LinearLayout in slot 0 has its tag cleared.
 * dirtyFlags is 1 after construction until executeBindings resets it under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding extends RecyclerBaseBinding3 {

    public static final SparseIntArray viewIds;

    public RecyclerScreenBinding(View root) {
        this(root, databinding.BindingBase.mapBindings(root, 2, viewIds));
    }

    private RecyclerScreenBinding(View root, Object[] bindings) {
        // A missing slot 0 throws NullPointerException on the next line, while a missing
        // RecyclerView just leaves the field null.
        super((RecyclerView) bindings[1], root);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Maps view ids to their slots in the bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362998, 1);
    }

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
