/*
 * Binds a FrameLayout root that holds one NumberPicker and passes the picker to
 * NumberPickerBaseBinding. It uses the same single-id table and slot layout as
 * FrameNumberPickerAltBinding and differs only in its base class. The constructor keeps the root,
 * clears its tag and marks a rebind as pending. executeBindings only resets the mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.shawnlin.numberpicker.NumberPicker;

import databinding.BindingBase;

public final class FrameNumberPickerBinding extends NumberPickerBaseBinding {
    public static final SparseIntArray viewIndices;
    public final FrameLayout frameLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(2131362849, 1);
    }

    public FrameNumberPickerBinding(View rootView) {
        // The 2 is the slot count: slot 0 for the root and slot 1 for the picker id listed in
        // viewIndices.
        this(rootView, BindingBase.mapBindings(rootView, 2, viewIndices));
    }

    private FrameNumberPickerBinding(View view, Object[] objArr) {
        super(view, (NumberPicker) objArr[1]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Narrowed from -1 to 1 under the lock, so hasPendingBindings is true until
            // executeBindings sets the flag to 0.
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
