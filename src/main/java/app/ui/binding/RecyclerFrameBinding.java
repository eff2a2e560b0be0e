/*
 * Maps three view slots, passes a LinearLayout and a RecyclerView to RecyclerContainerBinding and
 * keeps the FrameLayout root as rootFrame. Construction then tags the root, marks one binding
 * pending and requests a rebind; executeBindings clears the mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public final class RecyclerFrameBinding extends RecyclerContainerBinding {
    /**
     * Inside this class the name refers to this table, not RecyclerContainerBinding's int field of
     * the same name.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        viewIndexes.put(2131362998, 1);
        viewIndexes.put(2131362173, 2);
    }

    /**
     * Three slots: the FrameLayout root in slot 0 and table slots 1 and 2.
     */
    public RecyclerFrameBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 3, viewIndexes));
    }

    private RecyclerFrameBinding(View rootView, Object[] bindings) {
        // Slot 2 is the LinearLayout and slot 1 the RecyclerView, in RecyclerContainerBinding's
        // parameter order.
        super(rootView,
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[1]);


        this.dirtyFlags = -1L;
        // Slot 0 must be a FrameLayout.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
