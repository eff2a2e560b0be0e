/*
 * Binds the dashboard layout. The public constructor has mapBindings collect the layout's views
 * into a 51-slot array, using viewIndexes to place each view id in its slot. The private
 * constructor then casts the slots to their widget types and hands them to
 * AbstractDashboardBinding, keeping slot 0 as the root FrameLayout. dirtyFlags ends construction
 * at 1, executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero;
 * both methods lock on the instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar5;

import eightbitlab.com.blurview.BlurView;

public final class DashboardBinding extends AbstractDashboardBinding {
    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexes;
    public final FrameLayout rootLayout;
    /**
     * Non-zero means bindings are pending. Only the constructor and executeBindings write it.
     */
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        // Ids map to slots 1 to 50, each slot used once. Slot 0 has no entry and holds the root.
        // For example, the id on this line maps to slot 1, which the private constructor casts to
        // ImageView and passes as iconImage.
        viewIndexes.put(2131361990, 1);
        viewIndexes.put(2131362487, 2);
        viewIndexes.put(2131362055, 3);
        viewIndexes.put(2131362056, 4);
        viewIndexes.put(2131362538, 5);
        viewIndexes.put(2131361902, 6);
        viewIndexes.put(2131362219, 7);
        viewIndexes.put(2131362268, 8);
        viewIndexes.put(2131362494, 9);
        viewIndexes.put(2131362499, 10);
        viewIndexes.put(2131363317, 11);
        viewIndexes.put(2131363326, 12);
        viewIndexes.put(2131363318, 13);
        viewIndexes.put(2131362978, 14);
        viewIndexes.put(2131362086, 15);
        viewIndexes.put(2131362081, 16);
        viewIndexes.put(2131362482, 17);
        viewIndexes.put(2131362244, 18);
        viewIndexes.put(2131362258, 19);
        viewIndexes.put(2131362485, 20);
        viewIndexes.put(2131362205, 21);
        viewIndexes.put(2131363001, 22);
        viewIndexes.put(2131362474, 23);
        viewIndexes.put(2131362087, 24);
        viewIndexes.put(2131362093, 25);
        viewIndexes.put(2131362990, 26);
        viewIndexes.put(2131362327, 27);
        viewIndexes.put(2131362118, 28);
        viewIndexes.put(2131362943, 29);
        viewIndexes.put(2131363110, 30);
        viewIndexes.put(2131362945, 31);
        viewIndexes.put(2131362333, 32);
        viewIndexes.put(2131362038, 33);
        viewIndexes.put(2131362946, 34);
        viewIndexes.put(2131363348, 35);
        viewIndexes.put(2131362042, 36);
        viewIndexes.put(2131363351, 37);
        viewIndexes.put(2131362043, 38);
        viewIndexes.put(2131363354, 39);
        viewIndexes.put(2131362044, 40);
        viewIndexes.put(2131362944, 41);
        viewIndexes.put(2131362073, 42);
        viewIndexes.put(2131362037, 43);
        viewIndexes.put(2131362453, 44);
        viewIndexes.put(2131362039, 45);
        viewIndexes.put(2131362938, 46);
        viewIndexes.put(2131362040, 47);
        viewIndexes.put(2131363392, 48);
        viewIndexes.put(2131362045, 49);
        viewIndexes.put(2131361876, 50);
    }

    public DashboardBinding(View root) {
        // 51 covers slots 0 to 50, the highest slot in viewIndexes.
        this(root, mapBindings(root, 51, viewIndexes));
    }

    private DashboardBinding(View root, Object[] views) {
        // Argument order follows the superclass constructor, not slot order: views[50] becomes
        // containerLayout, views[6] titleText and views[1] iconImage. Each cast must match the
        // widget actually at that slot, or construction throws ClassCastException.
        super(root, (LinearLayout) views[50], (TextView) views[6], (ImageView) views[1], (BlurView) views[43], (BlurView) views[33], (BlurView) views[45], (BlurView) views[47], (BlurView) views[36], (BlurView) views[38], (BlurView) views[40], (BlurView) views[49], (TextView) views[3], (TextView) views[4], (TextView) views[42], (TextView) views[16], (TextView) views[15], (TextView) views[24], (TextView) views[25], (TextView) views[28], (TextView) views[21], (TextView) views[7], (ImageView) views[18], (TextView) views[19], (TextView) views[8], (TextView) views[27], (TextView) views[32], (TextView) views[44], (LinearLayout) views[23], (LinearLayout) views[17], (LinearLayout) views[20], (LinearLayout) views[2], (ConstraintLayout) views[9], (TextView) views[5], (TextView) views[46], (TextView) views[29], (TextView) views[41], (TextView) views[31], (TextView) views[34], (CircleProgressBar5) views[14], (TextView) views[26], (RecyclerView) views[22], (TextView) views[30], (TextView) views[11], (TextView) views[13], (TextView) views[12], (TextView) views[35], (TextView) views[37], (TextView) views[39], (TextView) views[48]);
        // All bits set here. The value is replaced with 1 under the lock before requestRebind.
        dirtyFlags = -1L;
        rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set before requestRebind, so from here on hasPendingBindings returns true (1 != 0)
            // until executeBindings runs.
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
