/*
 * Binds a layout made of a FrameLayout root and eleven mapped views. Ten are cast and passed to
 * ImageRowBaseBinding, slot 5 is only checked as a LinearLayout, and the root is kept as
 * rootFrame. A dirty flag is set at construction and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageRowBinding extends ImageRowBaseBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        sViewIndexMap.put(2131362129, 1);
        sViewIndexMap.put(2131362255, 2);
        sViewIndexMap.put(2131363216, 3);
        sViewIndexMap.put(2131362203, 4);
        sViewIndexMap.put(2131362497, 5);
        sViewIndexMap.put(2131363129, 6);
        sViewIndexMap.put(2131363130, 7);
        sViewIndexMap.put(2131363131, 8);
        sViewIndexMap.put(2131363132, 9);
        sViewIndexMap.put(2131363133, 10);
        sViewIndexMap.put(2131362996, 11);
    }

    public ImageRowBinding(View view) {
        this(view, mapBindings(view, 12, sViewIndexMap));
    }

    private ImageRowBinding(View view, Object[] bindings) {
        // Slots 6 to 10 become star1 to star5 in order, slot 11 becomes rate and slot 4 becomes
        // content, so field order is not slot order.
        super(view, (ImageView) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[11], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (TextView) bindings[3]);
        // Views without a field are still type-checked.
        LinearLayout listLayout = (LinearLayout) bindings[5];
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        // The flag is written under the lock that both overrides also take, so hasPendingBindings
        // is true until executeBindings runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final synchronized void executeBindings() {
        this.dirtyFlags = 0L;
    }

    @Override // databinding.BindingBase
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }
}
