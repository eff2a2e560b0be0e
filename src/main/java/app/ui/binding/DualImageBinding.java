/*
 * Pairs two already-resolved ImageViews. The first constructor argument becomes firstImage,
 * returned by getAddWater, and the second becomes secondImage, returned by getWater.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class DualImageBinding extends AbstractDualImageBinding {
    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexes;
    /**
     * The constructor never sets this, so it starts at 0 and hasPendingBindings reports false
     * until something assigns it.
     */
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
        viewIndexes.put(2131363356, 1);
        viewIndexes.put(2131361898, 2);
    }

    public DualImageBinding(View root, ImageView imageView, ImageView imageView2) {
        super(root, imageView, imageView2);
    }
}
