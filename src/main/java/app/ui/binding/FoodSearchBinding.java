/*
 * Looks up nine view slots from the root and hands slots 1 to 8 to SearchBindingBase. It then tags
 * the LinearLayout in slot 0, marks one binding pending and requests a rebind. executeBindings
 * clears that mark, and hasPendingBindings reports whether it is set.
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

public final class FoodSearchBinding extends SearchBindingBase {
    /**
     * Slot 7's key is the only one not also in FoodDetailBinding's table.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(2131361990, 1);
        viewIndexes.put(2131362354, 2);
        viewIndexes.put(2131362355, 3);
        viewIndexes.put(2131362417, 4);
        viewIndexes.put(2131363273, 5);
        viewIndexes.put(2131362998, 6);
        viewIndexes.put(2131361888, 7);
        viewIndexes.put(2131362228, 8);
    }

    /**
     * Nine is one above the highest table slot, 8.
     */
    public FoodSearchBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 9, viewIndexes));
    }

    private FoodSearchBinding(View rootView, Object[] bindings) {
        // Slot 7, a LinearLayout, is the first argument. Slot 6 must be a RecyclerView and slot 2
        // an EditText, or the cast throws ClassCastException here.
        super(rootView,
                (LinearLayout) bindings[7],
                (ImageView) bindings[1],
                (TextView) bindings[8],
                (EditText) bindings[2],
                (LinearLayout) bindings[3],
                (ImageView) bindings[4],
                (RecyclerView) bindings[6],
                (TextView) bindings[5]);


        // This value is overwritten with 1 under the lock before the constructor returns.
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
     * True from construction until executeBindings next runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
