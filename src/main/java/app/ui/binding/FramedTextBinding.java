/*
 * Binds a three-slot layout whose slot 0 is a FrameLayout: mapBindings fills slots through
 * viewIds, two texts go to TwoTextBaseBinding, and the frame is kept here. dirtyFlags is set to 1
 * at construction and cleared by executeBindings, always under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FramedTextBinding extends TwoTextBaseBinding {

    public static final SparseIntArray viewIds;

    public FramedTextBinding(View root) {
        this(root, databinding.BindingBase.mapBindings(root, 3, viewIds));
    }

    private FramedTextBinding(View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 1 becomes secondText, the reverse of slot order.
        super(root, (TextView) bindings[2], (TextView) bindings[1]);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Maps view ids to their slots in the bindings array
    static {
        viewIds = new SparseIntArray();

        viewIds.put(2131362269, 1);
        viewIds.put(2131362158, 2);
    }

    public long dirtyFlags = -1L;

    public final FrameLayout frameLayout;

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
