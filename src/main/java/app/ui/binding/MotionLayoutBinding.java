/*
 * Passes eight already-resolved views, one of them an AddFoodBinding, straight to
 * AddFoodFragmentBinding in the order received. viewIndexes maps seven view ids to slots 2 to 8
 * and has no entry for slot 1. The constructor never sets dirtyFlags, so it starts at 0 and
 * hasPendingBindings reports false until something assigns it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.util.AddFoodBinding;

public final class MotionLayoutBinding extends AddFoodFragmentBinding {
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
        viewIndexes.put(2131362473, 2);
        viewIndexes.put(2131362540, 3);
        viewIndexes.put(2131361990, 4);
        viewIndexes.put(2131363216, 5);
        viewIndexes.put(2131362756, 6);
        viewIndexes.put(2131363279, 7);
        viewIndexes.put(2131363037, 8);
    }

    public MotionLayoutBinding(
            View root,
            ImageView imageView,
            AddFoodBinding addFoodBinding,
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            MotionLayout motionLayout,
            FrameLayout frameLayout1,
            FrameLayout frameLayout2,
            TextView textView
    ) {
        // Forwarded unchanged and by position. The three FrameLayouts can be reordered at a call
        // site without a compile error.
        super(
                root,
                imageView,
                addFoodBinding,
                frameLayout,
                linearLayout,
                motionLayout,
                frameLayout1,
                frameLayout2,
                textView
        );
    }
}
