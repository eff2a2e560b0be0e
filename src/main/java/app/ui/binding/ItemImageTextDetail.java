/*
 * Binds a three-slot layout whose root is a LinearLayout, giving slot 1 as the image and slot 2 as
 * the label to ItemImageTextBase. The constructor clears the root's tag, calls setRootTag, flags
 * one pending binding and requests a rebind. executeBindings only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class ItemImageTextDetail extends ItemImageTextBase {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ItemImageTextDetail(View root) {
        this(root, BindingBase.mapBindings(root, 3, viewIds));
    }

    private ItemImageTextDetail(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2]);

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
        // These two ids and slots match the table in ItemImageTextInfo.
        viewIds.put(2131362425, 1);
        viewIds.put(2131363216, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
