/*
 * Binds a form layout. The public constructor has mapBindings fill a 33-slot array from
 * viewIndexes. The private constructor casts the slots to their widget types, hands them to
 * AbstractFormBinding and keeps slot 0 as rootLayout. dirtyFlags is 1 after construction, is
 * cleared by executeBindings and is read by hasPendingBindings, both under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ScreenFormBinding extends AbstractFormBinding {
    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexes;
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131363240, 1);
        // This id is also in DashboardBinding's table, at slot 1. Slots belong to each table, so
        // the same id can sit at different indexes.
        viewIndexes.put(2131361990, 2);
        viewIndexes.put(2131362328, 3);
        viewIndexes.put(2131362486, 4);
        viewIndexes.put(2131362813, 5);
        viewIndexes.put(2131363315, 6);
        viewIndexes.put(2131363317, 7);
        viewIndexes.put(2131363326, 8);
        viewIndexes.put(2131363318, 9);
        viewIndexes.put(2131363329, 10);
        viewIndexes.put(2131362474, 11);
        viewIndexes.put(2131362086, 12);
        viewIndexes.put(2131362327, 13);
        viewIndexes.put(2131362118, 14);
        viewIndexes.put(2131363110, 15);
        viewIndexes.put(2131362093, 16);
        viewIndexes.put(2131362333, 17);
        viewIndexes.put(2131362990, 18);
        viewIndexes.put(2131363348, 19);
        viewIndexes.put(2131363351, 20);
        viewIndexes.put(2131363354, 21);
        viewIndexes.put(2131362073, 22);
        viewIndexes.put(2131362453, 23);
        viewIndexes.put(2131362938, 24);
        viewIndexes.put(2131363392, 25);
        viewIndexes.put(2131362481, 26);
        viewIndexes.put(2131362248, 27);
        viewIndexes.put(2131362120, 28);
        viewIndexes.put(2131362500, 29);
        viewIndexes.put(2131363306, 30);
        viewIndexes.put(2131362416, 31);
        viewIndexes.put(2131361876, 32);
    }

    public ScreenFormBinding(View root) {
        // 33 covers slots 0 to 32, the highest slot in viewIndexes.
        this(root, mapBindings(root, 33, viewIndexes));
    }

    private ScreenFormBinding(View root, Object[] views) {
        // Traced through AbstractFormBinding's positional mapping: views[32] is passed as tvTotal0
        // and ends up in titleText. views[2] becomes thumbImage, views[28] contentFrame, and
        // views[27] the EditText inputField.
        super(root, (TextView) views[32], (ImageView) views[2], (TextView) views[22], (TextView) views[12], (TextView) views[16], (TextView) views[14], (FrameLayout) views[28], (EditText) views[27], (TextView) views[13], (ImageView) views[3], (TextView) views[17], (ImageView) views[31], (TextView) views[23], (LinearLayout) views[26], (LinearLayout) views[29], (TextView) views[5], (TextView) views[24], (TextView) views[18], (TextView) views[15], (TextView) views[30], (TextView) views[6], (TextView) views[7], (TextView) views[9], (TextView) views[8], (TextView) views[10], (TextView) views[19], (TextView) views[20], (TextView) views[21], (TextView) views[25]);
        dirtyFlags = -1L;
        rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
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
