/*
 * Binds a two-slot layout whose root is a LinearLayout and whose slot 1 is the RecyclerView kept
 * by ItemRecyclerBase. The constructor clears the root's tag, calls setRootTag, flags one pending
 * binding and requests a rebind. executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public final class ItemRecyclerList extends ItemRecyclerBase {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ItemRecyclerList(View root) {
        this(root, BindingBase.mapBindings(root, 2, viewIds));
    }

    private ItemRecyclerList(View root, Object[] bindings) {
        super((RecyclerView) bindings[1], root);

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // There is only one id, mapped to slot 1; mapBindings is sized 2 so that slot 0 can be
        // read as the root LinearLayout.
        viewIds.put(2131362998, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
