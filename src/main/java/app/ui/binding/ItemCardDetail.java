/*
 * Binds a 16-slot card layout onto the views declared by ItemCardBase, plus its own root frame.
 * The public constructor resolves views by id through BindingBase.mapBindings and viewIds. The
 * private constructor then casts each slot into the base's parameter order, keeps slot 0 as
 * rootFrame, clears that frame's tag, calls setRootTag, marks one pending binding and calls
 * requestRebind. executeBindings writes no view values and only clears the flag that
 * hasPendingBindings tests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import databinding.BindingBase;

public final class ItemCardDetail extends ItemCardBase {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout rootFrame;
    /**
     * Starts at -1 so every bit reads as dirty; the constructor then narrows it to 1, and
     * hasPendingBindings treats any non-zero value as pending.
     */
    public long dirtyFlags = -1L;

    public ItemCardDetail(View root) {
        // Sixteen slots: slot 0 is read as the root frame and slots 1 to 15 come from the ids
        // registered in viewIds.
        this(root, BindingBase.mapBindings(root, 16, viewIds));
    }

    private ItemCardDetail(View root, Object[] bindings) {
        // Casts follow the base constructor's order rather than slot order: slot 6 becomes
        // cardView (first argument) and slot 1 becomes hintText (last argument).
        super(root, (MaterialCardView) bindings[6], (ImageView) bindings[14], (ImageView) bindings[15],
                (TextView) bindings[2], (FrameLayout) bindings[13], (LinearLayout) bindings[11],
                (LinearProgressIndicator) bindings[12], (TextView) bindings[3], (TextView) bindings[5],
                (LinearLayout) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[4],
                (ImageView) bindings[7], (TextView) bindings[10], (TextView) bindings[1]);

        rootFrame = (FrameLayout) bindings[0];

        rootFrame.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Set under the same instance lock that executeBindings and hasPendingBindings take,
            // so a new binding reports pending work until the first executeBindings resets it to
            // 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Each key is a view id and each value the array slot the constructor casts from; no entry
        // targets slot 0.
        viewIds.put(2131363228, 1);
        viewIds.put(2131362406, 2);
        viewIds.put(2131362768, 3);
        viewIds.put(2131363059, 4);
        viewIds.put(2131362926, 5);
        viewIds.put(2131362062, 6);
        viewIds.put(2131363081, 7);
        viewIds.put(2131362969, 8);
        viewIds.put(2131363012, 9);
        viewIds.put(2131363151, 10);
        viewIds.put(2131362527, 11);
        viewIds.put(2131362534, 12);
        viewIds.put(2131362478, 13);
        viewIds.put(2131362130, 14);
        viewIds.put(2131362131, 15);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
