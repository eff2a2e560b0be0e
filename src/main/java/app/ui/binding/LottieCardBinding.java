/*
 * Resolves a five-slot layout with mapBindings and hands slots 1 to 4 to
 * AbstractLottieItemBinding. The root in slot 0 is a LinearLayout whose tag is cleared but which
 * is not kept in a field. dirtyFlags ends construction at 1, and executeBindings resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding extends AbstractLottieItemBinding {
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
        viewIndexes.put(2131362779, 1);
        viewIndexes.put(2131362942, 2);
        viewIndexes.put(2131363367, 3);
        viewIndexes.put(2131362076, 4);
    }

    public LottieCardBinding(View root) {
        this(root, mapBindings(root, 5, viewIndexes));
    }

    private LottieCardBinding(View root, Object[] views) {
        // Slot 4 goes first and so becomes calories; slot 3 goes last and becomes weight. Both are
        // LinearLayouts, so swapping them still compiles.
        super(root, (LinearLayout) views[4], (ImageView) views[1], (LottieAnimationView) views[2], (LinearLayout) views[3]);
        dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
