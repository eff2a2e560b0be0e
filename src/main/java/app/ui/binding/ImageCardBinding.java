/*
 * Builds typed references for a card layout with a ConstraintLayout root. mapBindings fills 13
 * slots, seven cast views go to ImageCardBaseBinding's constructor, and five are then stored in
 * fields that this class assigns. A dirty flag is raised at construction and cleared by
 * executeBindings, and no values are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding extends ImageCardBaseBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIndexMap.put(2131362129, 1);
        sViewIndexMap.put(2131363266, 2);
        sViewIndexMap.put(2131362527, 3);
        sViewIndexMap.put(2131363228, 4);
        sViewIndexMap.put(2131363267, 5);
        sViewIndexMap.put(2131362528, 6);
        sViewIndexMap.put(2131362406, 7);
        sViewIndexMap.put(2131362768, 8);
        sViewIndexMap.put(2131363059, 9);
        sViewIndexMap.put(2131362926, 10);
        sViewIndexMap.put(2131362062, 11);
        sViewIndexMap.put(2131363081, 12);
    }

    public ImageCardBinding(View view) {
        // 13 is one above the largest slot in sViewIndexMap (12), and slot 0 is the root
        // ConstraintLayout.
        this(view, mapBindings(view, 13, sViewIndexMap));
    }

    private ImageCardBinding(View view, Object[] bindings) {
        super(view, (MaterialCardView) bindings[11], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[4]);
        // Views without a field are still type-checked.
        LinearLayout rowOne = (LinearLayout) bindings[3];
        LinearLayout rowTwo = (LinearLayout) bindings[6];
        ImageView extraIcon = (ImageView) bindings[12];
        TextView extraText = (TextView) bindings[2];
        TextView extraTextTwo = (TextView) bindings[5];
        // Slots 11, 10 and 4 were also passed to the constructor, so btnContinue, priceText and
        // tvHour point at views the base already received. Slots 2 and 5 reach only tvMinute and
        // tvSecond.
        this.btnContinue = (MaterialCardView) bindings[11];
        this.priceText = (TextView) bindings[10];
        this.tvHour = (TextView) bindings[4];
        this.tvMinute = extraText;
        this.tvSecond = extraTextTwo;
        // Seven of the twelve mapped views go to the constructor in base parameter order (slot 11
        // first, as the MaterialCardView); five more get the sale dialogs' names above.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The flag is raised under the object's lock, and hasPendingBindings stays true until
        // executeBindings resets it to 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final synchronized void executeBindings() {
        this.dirtyFlags = 0L;
    }

    @Override // databinding.BindingBase
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }
}
