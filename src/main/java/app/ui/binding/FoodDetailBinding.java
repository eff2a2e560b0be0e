/*
 * Builds a FoodEntryBinding from a 24-slot view array. The static table puts 23 keys in slots 1 to
 * 23. The private constructor casts each slot and passes it in FoodEntryBinding's parameter order.
 * It then tags the LinearLayout root, marks one binding pending and requests a rebind;
 * executeBindings clears the mark and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public final class FoodDetailBinding extends FoodEntryBinding {
    /**
     * Slots 1 to 5 hold the same keys, cast to the same view types, as FoodSearchBinding's first
     * five entries. The key in slot 8 here sits in slot 6 there, so a slot number means nothing
     * outside its own binding.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(2131361990, 1);
        viewIndexes.put(2131362354, 2);
        viewIndexes.put(2131362355, 3);
        viewIndexes.put(2131362417, 4);
        viewIndexes.put(2131363273, 5);
        viewIndexes.put(2131363070, 6);
        viewIndexes.put(2131362250, 7);
        viewIndexes.put(2131362998, 8);
        viewIndexes.put(2131362086, 9);
        viewIndexes.put(2131362327, 10);
        viewIndexes.put(2131362118, 11);
        viewIndexes.put(2131363110, 12);
        viewIndexes.put(2131362093, 13);
        viewIndexes.put(2131362333, 14);
        viewIndexes.put(2131362990, 15);
        viewIndexes.put(2131363348, 16);
        viewIndexes.put(2131363351, 17);
        viewIndexes.put(2131363354, 18);
        viewIndexes.put(2131362073, 19);
        viewIndexes.put(2131362453, 20);
        viewIndexes.put(2131362938, 21);
        viewIndexes.put(2131363392, 22);
        viewIndexes.put(2131362228, 23);
    }

    /**
     * 24 is one above the highest table slot, 23. Slot 0 is cast to LinearLayout in the private
     * constructor.
     */
    public FoodDetailBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 24, viewIndexes));
    }

    private FoodDetailBinding(View rootView, Object[] bindings) {
        // The order follows FoodEntryBinding's parameters: slot 19 becomes nameLabel, slot 23
        // fatLabel, slot 2 gramsInput and slot 8 ingredientList. Slots 2 and 7 must hold EditText
        // views and slot 8 a RecyclerView, or the cast throws ClassCastException.
        super(rootView,
                (ImageView) bindings[1],
                (TextView) bindings[19],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[23],
                (EditText) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[14],
                (EditText) bindings[2],
                (LinearLayout) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[15],
                (RecyclerView) bindings[8],
                (LinearLayout) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[22]);


        // This value is replaced by 1 before the constructor returns; the next line requires slot
        // 0 to hold a LinearLayout.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Setting the flag to 1 makes hasPendingBindings true until executeBindings clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }


    /**
     * Only resets the flag under the lock; there are no values to push into the views.
     */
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
