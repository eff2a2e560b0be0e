/*
 * Binds a ScrollView root holding three TextViews and a WeightPicker into WeightPickerBaseBinding.
 * The constructor reads a 5-slot array, where slot 0 is the root. It clears the root's tag, marks
 * a rebind as pending and requests it. executeBindings only resets that flag and does not set any
 * weight or text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker;

import databinding.BindingBase;

public final class ScrollWeightPickerBinding extends WeightPickerBaseBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // Four ids take slots 1 to 4 after the root, which is why mapBindings is asked for 5
        // slots.
        sparseIntArray.put(2131363367, 1);
        viewIndices.put(2131363371, 2);
        viewIndices.put(2131362463, 3);
        viewIndices.put(2131362508, 4);
    }

    public ScrollWeightPickerBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 5, viewIndices));
    }

    private ScrollWeightPickerBinding(View view, Object[] objArr) {
        // Traced through the base, slot 3 becomes titleText, slot 4 unitText, slot 1 valueText and
        // slot 2 weightPicker. So the first id in the table is the value text.
        super(view, (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[1], (WeightPicker) objArr[2]);
        this.dirtyFlags = -1L;
        ((ScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set to 1 under the lock so that hasPendingBindings stays true until executeBindings
            // clears it.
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
