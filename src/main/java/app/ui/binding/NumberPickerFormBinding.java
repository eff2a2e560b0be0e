/*
 * Fills NumberPickerBinding from twelve view slots. FrameLayouts and NumberPickers alternate in
 * slots 4 to 9, two more pickers sit in slots 10 and 11, the ImageView is in slot 2 and the labels
 * are in slots 1 and 3. After the super call it tags the LinearLayout root, marks one binding
 * pending and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import databinding.BindingBase;

public final class NumberPickerFormBinding extends NumberPickerBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(2131363277, 1);
        viewIndexes.put(2131363169, 2);
        viewIndexes.put(2131363280, 3);
        viewIndexes.put(2131362491, 4);
        viewIndexes.put(2131362850, 5);
        viewIndexes.put(2131362492, 6);
        viewIndexes.put(2131362851, 7);
        viewIndexes.put(2131362493, 8);
        viewIndexes.put(2131362852, 9);
        viewIndexes.put(2131362853, 10);
        viewIndexes.put(2131362854, 11);
    }

    /**
     * Twelve is slot 0 plus table slots 1 to 11.
     */
    public NumberPickerFormBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 12, viewIndexes));
    }

    private NumberPickerFormBinding(View rootView, Object[] bindings) {
        // Slots 4, 6 and 8 become frameFirst to frameThird; slots 5, 7, 9, 10 and 11 become
        // pickerFirst to pickerFifth. Slot 2 becomes iconView, slot 1 labelFirst and slot 3
        // labelSecond.
        super(rootView,
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[8],
                (NumberPicker) bindings[5],
                (NumberPicker) bindings[7],
                (NumberPicker) bindings[9],
                (NumberPicker) bindings[10],
                (NumberPicker) bindings[11],
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);


        // This value is overwritten with 1 before the constructor ends.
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
            return dirtyFlags  != 0L;
        }

    }
}
