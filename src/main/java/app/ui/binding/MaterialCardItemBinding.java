/*
 * Looks up five view slots and passes a MaterialCardView, a RecyclerView and a TextView to
 * RecyclerCardBindingBase. It then tags the LinearLayout root, marks one binding pending and
 * requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class MaterialCardItemBinding extends RecyclerCardBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(2131362507, 1);
        viewIndexes.put(2131363387, 2);
        viewIndexes.put(2131362780, 3);
        viewIndexes.put(2131363002, 4);
    }

    /**
     * Five is one above the highest table slot, 4.
     */
    public MaterialCardItemBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 5, viewIndexes));
    }

    private MaterialCardItemBinding(View rootView, Object[] bindings) {
        // Slot 1 is the card, slot 4 the list and slot 2 the text, in that argument order. A type
        // mismatch in any of them throws ClassCastException.
        super(rootView,
                (MaterialCardView) bindings[1],
                (RecyclerView) bindings[4],
                (TextView) bindings[2]);


        // This value is overwritten with 1 before the constructor returns; slot 0 must be a
        // LinearLayout.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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

    /**
     * True from construction until executeBindings clears the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
