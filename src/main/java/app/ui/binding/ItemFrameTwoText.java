/*
 * Binds a four-slot layout: a root frame plus two text views handed to ItemTwoTextBase. The
 * constructor casts the slots, clears the root frame's tag, calls setRootTag, marks one pending
 * binding and requests a rebind. executeBindings only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class ItemFrameTwoText extends ItemTwoTextBase {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout frameView;
    public long dirtyFlags = -1L;

    public ItemFrameTwoText(View root) {
        this(root, BindingBase.mapBindings(root, 4, viewIds));
    }

    private ItemFrameTwoText(View root, Object[] bindings) {
        // Slot 3 becomes titleView and slot 2 becomes subtitleView, the reverse of their slot
        // order.
        super(root, (TextView) bindings[3], (TextView) bindings[2]);

        frameView = (FrameLayout) bindings[0];

        frameView.setTag(null);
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
        // The ids fill slots 1 to 3, and the constructor reads slot 0 separately as the root
        // frame.
        viewIds.put(2131363216, 1);
        viewIds.put(2131363238, 2);
        viewIds.put(2131363095, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
