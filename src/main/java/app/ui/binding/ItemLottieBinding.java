/*
 * Binds a 15-slot layout whose slot 0 holds a LinearLayout, passing nine cast slots to
 * LottieBaseBinding's constructor. dirtyFlags is 1 after construction, so the binding reports
 * pending work until executeBindings resets it under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemLottieBinding extends LottieBaseBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362779, 1);
        viewIds.put(2131362942, 2);
        viewIds.put(2131362377, 3);
        viewIds.put(2131363319, 4);
        viewIds.put(2131362394, 5);
        viewIds.put(2131363321, 6);
        viewIds.put(2131363367, 7);
        viewIds.put(2131363329, 8);
        viewIds.put(2131362379, 9);
        viewIds.put(2131363320, 10);
        viewIds.put(2131362076, 11);
        viewIds.put(2131363315, 12);
        viewIds.put(2131363356, 13);
        viewIds.put(2131363328, 14);
    }

    public ItemLottieBinding(View root) {
        // 15 is one more than the highest slot in viewIds, 14.
        this(root, databinding.BindingBase.mapBindings(root, 15, viewIds));
    }

    private ItemLottieBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 9, a
        // LinearLayout, goes first, and the TextViews come from slots 12, 4, 10, 6, 14 and 8 in
        // that order.
        super(root, (LinearLayout) bindings[9], (ImageView) bindings[1], (LottieAnimationView) bindings[2],
                (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6],
                (TextView) bindings[14], (TextView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
