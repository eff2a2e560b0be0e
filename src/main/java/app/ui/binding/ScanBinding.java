/*
 * Resolves a nine-slot layout with mapBindings, casts the slots to their widget types and passes
 * them to AbstractScanBinding. The root in slot 0 is a ConstraintLayout whose tag is cleared.
 * dirtyFlags goes from -1 to 1 during construction, and executeBindings sets it back to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ScanBinding extends AbstractScanBinding {
    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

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

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362948, 1);
        viewIndexes.put(2131362365, 2);
        viewIndexes.put(2131362484, 3);
        viewIndexes.put(2131362436, 4);
        viewIndexes.put(2131361990, 5);
        viewIndexes.put(2131363187, 6);
        viewIndexes.put(2131362351, 7);
        viewIndexes.put(2131362371, 8);
    }

    public ScanBinding(View root) {
        this(root, mapBindings(root, 9, viewIndexes));
    }

    private ScanBinding(View root, Object[] views) {
        // Superclass order, not slot order: slot 5 goes first, the MaterialCardView comes from
        // slot 3 and the PreviewView from slot 1. Each cast throws ClassCastException if the
        // layout holds a different widget at that slot.
        super(root, (ImageView) views[5], (ImageView) views[7], (ImageView) views[8], (ImageView) views[4], (MaterialCardView) views[3], (PreviewView) views[1], (ImageView) views[6]);
        dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
