/*
 * Holds typed references to a video card layout. A static table gives each view id an array slot,
 * the public constructor has mapBindings fill a 26-entry array from the root view, and the private
 * constructor casts each slot and hands it to VideoCardBaseBinding. Slot 0 is the root
 * FrameLayout, kept as rootFrame. One dirty flag is set to 1 at construction and cleared by
 * executeBindings, and no view values are bound.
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

public final class CardVideoBinding extends VideoCardBaseBinding {
    /**
     * Maps a view id to its slot in the bindings array. It is static, so one table serves every
     * instance, and its slots run from 1 to 25 with no gaps.
     */
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        sViewIndexMap.put(2131362930, 1);
        sViewIndexMap.put(2131363213, 2);
        sViewIndexMap.put(2131362209, 3);
        sViewIndexMap.put(2131362210, 4);
        sViewIndexMap.put(2131362366, 5);
        sViewIndexMap.put(2131362424, 6);
        sViewIndexMap.put(2131362501, 7);
        sViewIndexMap.put(2131363362, 8);
        sViewIndexMap.put(2131362953, 9);
        sViewIndexMap.put(2131363271, 10);
        sViewIndexMap.put(2131362507, 11);
        sViewIndexMap.put(2131363387, 12);
        sViewIndexMap.put(2131362963, 13);
        sViewIndexMap.put(2131362956, 14);
        sViewIndexMap.put(2131363293, 15);
        sViewIndexMap.put(2131362069, 16);
        sViewIndexMap.put(2131363079, 17);
        sViewIndexMap.put(2131362969, 18);
        sViewIndexMap.put(2131363012, 19);
        sViewIndexMap.put(2131363151, 20);
        sViewIndexMap.put(2131362527, 21);
        sViewIndexMap.put(2131362534, 22);
        sViewIndexMap.put(2131362478, 23);
        sViewIndexMap.put(2131362130, 24);
        sViewIndexMap.put(2131362131, 25);
    }

    public CardVideoBinding(View view) {
        // 26 is one above the largest slot in sViewIndexMap (25), which leaves slot 0 for the root
        // layout read in the private constructor.
        this(view, mapBindings(view, 26, sViewIndexMap));
    }

    private CardVideoBinding(View view, Object[] bindings) {
        // All 25 mapped slots go to the base in its parameter order, not in slot order: slot 1
        // becomes player and slot 16 becomes cardPrimary. If the layout holds a view of another
        // type, the cast here throws ClassCastException.
        super(view, (MaterialCardView) bindings[16], (ImageView) bindings[24], (ImageView) bindings[25], (TextView) bindings[3], (TextView) bindings[4], (MaterialCardView) bindings[5], (ImageView) bindings[6], (FrameLayout) bindings[23], (FrameLayout) bindings[7], (FrameLayout) bindings[11], (LinearLayout) bindings[21], (LinearProgressIndicator) bindings[22], (PlayerView) bindings[1], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[13], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (ImageView) bindings[17], (TextView) bindings[20], (ImageView) bindings[2], (TextView) bindings[10], (TextView) bindings[15], (MaterialCardView) bindings[8], (MaterialCardView) bindings[12]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        // executeBindings and hasPendingBindings take this same lock, so hasPendingBindings
        // returns true from here until executeBindings sets the flag back to 0.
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
