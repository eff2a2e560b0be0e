/*
 * Wires nine view slots into FragmentWelcomeBinding, including a LottieAnimationView and a
 * MaterialCardView, and keeps the FrameLayout root as rootFrame. Construction then tags that root,
 * marks one binding pending and requests a rebind; executeBindings clears the mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class LottieCardBinding2 extends FragmentWelcomeBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;
    /**
     * Unlike the bindings with a LinearLayout root, this one keeps slot 0 in a field.
     */
    public final FrameLayout rootFrame;

    static {
        viewIndexes.put(2131362505, 1);
        viewIndexes.put(2131363334, 2);
        viewIndexes.put(2131362025, 3);
        viewIndexes.put(2131363189, 4);
        viewIndexes.put(2131362506, 5);
        viewIndexes.put(2131362026, 6);
        viewIndexes.put(2131362027, 7);
        viewIndexes.put(2131363134, 8);
    }

    public LottieCardBinding2(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 9, viewIndexes));
    }

    private LottieCardBinding2(View rootView, Object[] bindings) {
        // Slot 3 goes first and slot 2 last. Slot 8 must be a MaterialCardView and slot 2 a
        // LottieAnimationView, or the cast throws.
        super(rootView,
                (FrameLayout) bindings[3],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[7],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[5],
                (MaterialCardView) bindings[8],
                (TextView) bindings[4],
                (LottieAnimationView) bindings[2]);


        this.dirtyFlags = -1L;
        // Java runs the super call first, so rootFrame is set only after FragmentWelcomeBinding's
        // constructor returns. Slot 0 must be a FrameLayout.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
