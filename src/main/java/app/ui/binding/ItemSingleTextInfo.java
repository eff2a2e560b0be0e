/*
 * Binds a two-slot layout whose root is a LinearLayout and whose slot 1 is the TextView given to
 * ItemSingleText. The constructor clears the root's tag, calls setRootTag, flags one pending
 * binding and requests a rebind. executeBindings only resets that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class ItemSingleTextInfo extends ItemSingleText {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ItemSingleTextInfo(View root) {
        this(root, BindingBase.mapBindings(root, 2, viewIds));
    }

    private ItemSingleTextInfo(View root, Object[] bindings) {
        super(root, (TextView) bindings[1]);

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
        // A single id, mapped to slot 1; slot 0 is read separately as the root LinearLayout.
        viewIds.put(2131363216, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
