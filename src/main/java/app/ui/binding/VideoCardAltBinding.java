/*
 * Binds a video screen with a FrameLayout root. A static table assigns 23 view ids to slots 1 to
 * 23, mapBindings fills a 24-entry array from the root, and the private constructor casts every
 * mapped slot into VideoBaseBinding's parameters, while slot 0 becomes rootFrame. One dirty flag
 * is set at construction and cleared by executeBindings, and nothing else is bound.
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

public final class VideoCardAltBinding extends VideoBaseBinding {
    /**
     * The table uses the same ids as CardVideoBinding except the two that CardVideoBinding puts at
     * slots 5 and 6. Each id from slot 5 on therefore sits two slots lower here: the id at
     * CardVideoBinding's slot 8 is slot 6 here.
     */
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        sViewIndexMap.put(2131362930, 1);
        sViewIndexMap.put(2131363213, 2);
        sViewIndexMap.put(2131362209, 3);
        sViewIndexMap.put(2131362210, 4);
        sViewIndexMap.put(2131362501, 5);
        sViewIndexMap.put(2131363362, 6);
        sViewIndexMap.put(2131362953, 7);
        sViewIndexMap.put(2131363271, 8);
        sViewIndexMap.put(2131362507, 9);
        sViewIndexMap.put(2131363387, 10);
        sViewIndexMap.put(2131362963, 11);
        sViewIndexMap.put(2131362956, 12);
        sViewIndexMap.put(2131363293, 13);
        sViewIndexMap.put(2131362069, 14);
        sViewIndexMap.put(2131363079, 15);
        sViewIndexMap.put(2131362969, 16);
        sViewIndexMap.put(2131363012, 17);
        sViewIndexMap.put(2131363151, 18);
        sViewIndexMap.put(2131362527, 19);
        sViewIndexMap.put(2131362534, 20);
        sViewIndexMap.put(2131362478, 21);
        sViewIndexMap.put(2131362130, 22);
        sViewIndexMap.put(2131362131, 23);
    }

    public VideoCardAltBinding(View view) {
        this(view, mapBindings(view, 24, sViewIndexMap));
    }

    private VideoCardAltBinding(View view, Object[] bindings) {
        // Each of the 23 slots is used once: slot 1 becomes player and slot 14 becomes
        // cardPrimary. A view of another type makes its cast throw ClassCastException.
        super(view, (MaterialCardView) bindings[14], (ImageView) bindings[22], (ImageView) bindings[23], (TextView) bindings[3], (TextView) bindings[4], (FrameLayout) bindings[21], (FrameLayout) bindings[5], (FrameLayout) bindings[9], (LinearLayout) bindings[19], (LinearProgressIndicator) bindings[20], (PlayerView) bindings[1], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[11], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (ImageView) bindings[15], (TextView) bindings[18], (ImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[13], (MaterialCardView) bindings[6], (MaterialCardView) bindings[10]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        // The flag becomes 1 under the lock, and hasPendingBindings returns true until
        // executeBindings sets it to 0.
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
