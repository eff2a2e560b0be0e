/*
 * Builds a ProgressCircleBinding from an inflated root. mapBindings fills 18 slots using the id
 * table, and the private constructor casts 15 of them into the superclass's arguments. It clears
 * the tag of slot 0 as a ConstraintLayout, tags the root and sets dirtyFlags to 1 before
 * requesting a rebind. executeBindings sets the flag back to 0, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar6;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar7;

public final class ProgressCircleBindingImpl extends ProgressCircleBinding {
    /**
     * Maps view id to slot, using slots 1 to 17 once each; slot 0 has no entry.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131362350, 1);
        viewIdToIndex.put(2131362970, 2);
        viewIdToIndex.put(2131362855, 3);
        viewIdToIndex.put(2131363268, 4);
        viewIdToIndex.put(2131362527, 5);
        viewIdToIndex.put(2131362973, 6);
        viewIdToIndex.put(2131362110, 7);
        viewIdToIndex.put(2131363284, 8);
        viewIdToIndex.put(2131362974, 9);
        viewIdToIndex.put(2131362111, 10);
        viewIdToIndex.put(2131363285, 11);
        viewIdToIndex.put(2131362975, 12);
        viewIdToIndex.put(2131362112, 13);
        viewIdToIndex.put(2131363286, 14);
        viewIdToIndex.put(2131362976, 15);
        viewIdToIndex.put(2131362113, 16);
        viewIdToIndex.put(2131363287, 17);
    }

    public long dirtyFlags = -1;

    public ProgressCircleBindingImpl(final View root) {
        // 18 is the highest slot, 17, plus one.
        this(root, mapBindings(root, 18, viewIdToIndex));
    }

    private ProgressCircleBindingImpl(final View root, final Object[] bindings) {
        // Slots come in triples for each small circle, ordered circle, icon, label: 6-7-8,
        // 9-10-11, 12-13-14 and 15-16-17. Slot 1 is frameLayout, slot 2 the main circle and slot 3
        // the title.
        super(root, (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[13],
                (ImageView) bindings[16], (FrameLayout) bindings[1], (TextView) bindings[3],
                (CircleProgressBar6) bindings[2], (CircleProgressBar7) bindings[6],
                (CircleProgressBar7) bindings[9], (CircleProgressBar7) bindings[12],
                (CircleProgressBar7) bindings[15], (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[14], (TextView) bindings[17]);
        LinearLayout nullLayout = (LinearLayout) bindings[5];
        TextView nullText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings reads under.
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
