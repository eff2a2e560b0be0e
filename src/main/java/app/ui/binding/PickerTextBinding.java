/*
 * Fills TallPickerBinding2 from five view slots, then tags its LinearLayout root, marks one
 * binding pending and requests a rebind. executeBindings clears the mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;

import databinding.BindingBase;

public final class PickerTextBinding extends TallPickerBinding2 {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(2131363185, 1);
        viewIndexes.put(2131363186, 2);
        viewIndexes.put(2131362133, 3);
        viewIndexes.put(2131362369, 4);
    }

    /**
     * Five is one above the highest table slot, 4.
     */
    public PickerTextBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 5, viewIndexes));
    }

    private PickerTextBinding(View rootView, Object[] bindings) {
        // Slot 3 becomes minLabel, slot 4 maxLabel, slot 1 stepLabel and slot 2 the TallPicker.
        // Slot 2 must be a TallPicker, or the cast throws.
        super(rootView,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TallPicker) bindings[2]);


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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
