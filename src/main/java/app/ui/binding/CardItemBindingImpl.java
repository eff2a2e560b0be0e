/*
 * Turns an inflated root into a CardItemBinding. mapBindings fills a 15-slot array from the root
 * using the id table, and the private constructor casts the slots and hands them to the
 * superclass. It then tags the root and raises a dirty flag. executeBindings only clears that
 * flag, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import included.DependencyContainer;

public final class CardItemBindingImpl extends CardItemBinding {
    /**
     * Maps a view id to a slot. Slots 0 and 1 have no entry here, yet the constructor reads both
     * as LinearLayouts.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131362414, 2);
        viewIdToIndex.put(2131361990, 3);
        viewIdToIndex.put(2131362413, 4);
        viewIdToIndex.put(2131362846, 5);
        viewIdToIndex.put(2131362467, 6);
        viewIdToIndex.put(2131362996, 7);
        viewIdToIndex.put(2131362329, 8);
        viewIdToIndex.put(2131363188, 9);
        viewIdToIndex.put(2131362969, 10);
        viewIdToIndex.put(2131363076, 11);
        viewIdToIndex.put(2131362323, 12);
        viewIdToIndex.put(2131363214, 13);
        viewIdToIndex.put(2131363331, 14);
    }

    public long dirtyFlags = -1;

    public CardItemBindingImpl(final View root) {
        // 15 is the highest slot in viewIdToIndex, 14, plus one, so every index the constructor
        // reads lies inside the array.
        this(root, mapBindings(root, 15, viewIdToIndex));
    }

    private CardItemBindingImpl(final View root, final Object[] bindings) {
        // Slots do not follow argument order: for example, leftIcon is slot 3, rightIcon is 12 and
        // cardView is 4. The view in slot 2 is wrapped by DependencyContainer.bind only when it is
        // non-null.
        super(root, (ImageView) bindings[3], (ImageView) bindings[12], (LinearLayout) bindings[8],
                (MaterialCardView) bindings[4], bindings[2] != null ? DependencyContainer.bind((View) bindings[2]) : null,
                (LinearLayout) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[10],
                (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[9],
                (ImageView) bindings[13], (TextView) bindings[14]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Runs with dirtyFlags at 1, so hasPendingBindings answers true until executeBindings
        // clears it.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
