/*
 * Binds a video screen with a FrameLayout root through IapPacketWmyBinding. A static table gives
 * 27 view ids slots 1 to 27, mapBindings fills a 28-entry array from the root, and the private
 * constructor casts every mapped slot into the base's 27 view parameters, keeping slot 0 as
 * rootFrame. A dirty flag set at construction is cleared by executeBindings, and no values are
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class VideoCardBinding extends IapPacketWmyBinding {
    /**
     * Several ids here also appear in CardVideoBinding's table with the same cast type. The id at
     * slot 1 is a PlayerView in both, and the ids at slots 23 to 27 here are CardVideoBinding's
     * slots 21 to 25, cast the same way.
     */
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        sViewIndexMap.put(2131362930, 1);
        sViewIndexMap.put(2131363213, 2);
        sViewIndexMap.put(2131362501, 3);
        sViewIndexMap.put(2131362953, 4);
        sViewIndexMap.put(2131363362, 5);
        sViewIndexMap.put(2131363234, 6);
        sViewIndexMap.put(2131363082, 7);
        sViewIndexMap.put(2131362771, 8);
        sViewIndexMap.put(2131362532, 9);
        sViewIndexMap.put(2131363290, 10);
        sViewIndexMap.put(2131362949, 11);
        sViewIndexMap.put(2131362954, 12);
        sViewIndexMap.put(2131363080, 13);
        sViewIndexMap.put(2131363387, 14);
        sViewIndexMap.put(2131362533, 15);
        sViewIndexMap.put(2131363292, 16);
        sViewIndexMap.put(2131362963, 17);
        sViewIndexMap.put(2131362956, 18);
        sViewIndexMap.put(2131363085, 19);
        sViewIndexMap.put(2131362969, 20);
        sViewIndexMap.put(2131363012, 21);
        sViewIndexMap.put(2131363151, 22);
        sViewIndexMap.put(2131362527, 23);
        sViewIndexMap.put(2131362534, 24);
        sViewIndexMap.put(2131362478, 25);
        sViewIndexMap.put(2131362130, 26);
        sViewIndexMap.put(2131362131, 27);
    }

    public VideoCardBinding(View view) {
        // 28 is one above the largest slot (27), which leaves slot 0 for the root.
        this(view, mapBindings(view, 28, sViewIndexMap));
    }

    private VideoCardBinding(View view, Object[] bindings) {
        // The first arguments are slots 26, 27 and 25, so parameter order is unrelated to slot
        // order. Slot 24 must hold a LinearProgressIndicator, and slots 5, 8 and 14 must hold
        // MaterialCardViews.
        super(view, (ImageView) bindings[26], (ImageView) bindings[27], (FrameLayout) bindings[25], (LinearLayout) bindings[3], (LinearLayout) bindings[23], (LinearLayout) bindings[9], (LinearLayout) bindings[15], (LinearProgressIndicator) bindings[24], (MaterialCardView) bindings[8], (PlayerView) bindings[1], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[17], (LinearLayout) bindings[20], (LinearLayout) bindings[21], (ImageView) bindings[13], (ImageView) bindings[7], (ImageView) bindings[19], (TextView) bindings[22], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[16], (MaterialCardView) bindings[5], (MaterialCardView) bindings[14]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The flag is set under the lock, and hasPendingBindings is true until executeBindings
            // clears it.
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
