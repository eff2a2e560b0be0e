/*
 * Binds a ScrollView root with twenty-one mapped child views to DetailBaseBinding. The constructor
 * takes a 22-slot array, where slot 0 is the root, and hands eighteen of the views to the base in
 * a fixed order. It then clears the root's tag, marks a rebind as pending and requests it.
 * executeBindings only resets the pending flag and fills no view. ScrollDetailAltBinding uses the
 * same table and the same order and differs only in its base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import databinding.BindingBase;

public final class ScrollDetailBinding extends DetailBaseBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // Maps each child view id to a slot in the constructor's array. The numbers must stay
        // below the 22 given to mapBindings.
        sparseIntArray.put(2131362127, 1);
        viewIndices.put(2131362465, 2);
        viewIndices.put(2131363218, 3);
        viewIndices.put(2131363314, 4);
        viewIndices.put(2131363146, 5);
        viewIndices.put(2131363245, 6);
        viewIndices.put(2131363367, 7);
        viewIndices.put(2131363185, 8);
        viewIndices.put(2131362372, 9);
        viewIndices.put(2131362034, 10);
        viewIndices.put(2131362206, 11);
        viewIndices.put(2131362004, 12);
        viewIndices.put(2131362393, 13);
        viewIndices.put(2131363355, 14);
        viewIndices.put(2131363150, 15);
        viewIndices.put(2131363302, 16);
        viewIndices.put(2131362811, 17);
        viewIndices.put(2131362913, 18);
        viewIndices.put(2131362856, 19);
        viewIndices.put(2131362857, 20);
        viewIndices.put(2131362858, 21);
    }

    public ScrollDetailBinding(View rootView) {
        this(rootView, BindingBase.mapBindings(rootView, 22, viewIndices));
    }

    private ScrollDetailBinding(View view, Object[] objArr) {
        // Traced through DetailBaseBinding: slot 12 becomes nameText, 10 priceText, 11
        // quantityText, 9 totalText, 13 noteText and 2 iconImage. The first to fifth rows are
        // slots 17, 19, 20, 21 and 18, and the later row and label pairs are 15 with 8, 16 with 4,
        // and 14 with 7. The fifth label comes from slot 5.
        super(view, (TextView) objArr[12], (TextView) objArr[10], (TextView) objArr[11], (TextView) objArr[9], (TextView) objArr[13], (ImageView) objArr[2], (LinearLayout) objArr[17], (LinearLayout) objArr[19], (LinearLayout) objArr[20], (LinearLayout) objArr[21], (LinearLayout) objArr[18], (TextView) objArr[5], (LinearLayout) objArr[15], (TextView) objArr[8], (LinearLayout) objArr[16], (TextView) objArr[4], (LinearLayout) objArr[14], (TextView) objArr[7]);
        // Views of the layout that get no field of their own
        ImageView unboundImage = (ImageView) objArr[1];
        TextView unboundText = (TextView) objArr[3];
        LinearLayout unboundLayout = (LinearLayout) objArr[6];
        this.dirtyFlags = -1L;
        ((ScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Narrowed from every bit set to 1 under the lock before requestRebind, so
            // hasPendingBindings is true until executeBindings sets it to 0.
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
