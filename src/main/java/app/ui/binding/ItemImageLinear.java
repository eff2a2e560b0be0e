/*
 * Binds a three-slot layout: a root frame plus an image and a row handed to ItemImageLinearBase.
 * After casting, the constructor clears the root frame's tag, calls setRootTag, flags one pending
 * binding and requests a rebind. executeBindings only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import databinding.BindingBase;

public final class ItemImageLinear extends ItemImageLinearBase {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout frameRoot;
    public long dirtyFlags = -1L;

    public ItemImageLinear(View root) {
        this(root, BindingBase.mapBindings(root, 3, viewIds));
    }

    private ItemImageLinear(View root, Object[] bindings) {
        // Slot 2 goes to the base's image parameter and slot 1 to its row, so the arguments run
        // opposite to the slot numbers.
        super(root, (ImageView) bindings[2], (LinearLayout) bindings[1]);

        frameRoot = (FrameLayout) bindings[0];

        frameRoot.setTag(null);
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
        // Two ids fill slots 1 and 2; mapBindings is sized 3 so that slot 0 can be read as the
        // root frame.
        viewIds.put(2131362448, 1);
        viewIds.put(2131361990, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
