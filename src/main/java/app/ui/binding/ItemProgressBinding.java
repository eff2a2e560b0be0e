/*
 * Resolves a nine-slot layout through mapBindings and viewIndexes. It casts slots 1 to 8 to their
 * widget types for OnboardStyle2Binding and keeps slot 0 as the root FrameLayout. dirtyFlags is
 * set to 1 in the constructor, cleared by executeBindings and reported by hasPendingBindings.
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

public final class ItemProgressBinding extends OnboardStyle2Binding {
    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexes;
    public final FrameLayout rootLayout;
    /**
     * The initializer runs right after super(...) returns and before the rest of the constructor
     * body, which then overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362435, 1);
        viewIndexes.put(2131362012, 2);
        viewIndexes.put(2131363240, 3);
        viewIndexes.put(2131361990, 4);
        viewIndexes.put(2131362986, 5);
        viewIndexes.put(2131362498, 6);
        viewIndexes.put(2131363134, 7);
        viewIndexes.put(2131363297, 8);
    }

    public ItemProgressBinding(View root) {
        this(root, mapBindings(root, 9, viewIndexes));
    }

    private ItemProgressBinding(View root, Object[] views) {
        // Arguments follow superclass order, not slot order: slot 4 goes first, then slots 2 and
        // 1. A cast that doesn't match the layout's widget throws ClassCastException.
        super(root, (ImageView) views[4], (ImageView) views[2], (ImageView) views[1], (FrameLayout) views[6], (LinearProgressIndicator) views[5], (MaterialCardView) views[7], (LinearLayout) views[3], (TextView) views[8]);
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
