/*
 * Builds a CalendarBaseBinding from an inflated view tree. The public constructor asks mapBindings
 * for a 67-slot array keyed through viewIds. The private constructor casts those slots into the
 * base constructor, clears the tags on the views in slots 0 and 1, and marks the binding dirty.
 * dirtyFlags is the only mutable state; every read and write takes the instance lock, and
 * executeBindings only resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar4;
import com.android.ntduc.horizontalcalendar.HorizontalCalendarView;

import eightbitlab.com.blurview.BlurView;

import included.IncludedLayoutBinding;

public final class CalendarScreenBinding extends CalendarBaseBinding {

    /**
     * Holds slot indices 2 to 66 only; slots 0 and 1 have no id entry here.
     */
    public static final SparseIntArray viewIds;

    public CalendarScreenBinding(View root) {
        // 67 is one more than the highest slot in viewIds, 66, so every mapped slot fits in the
        // array.
        this(root, databinding.BindingBase.mapBindings(root, 67, viewIds));
    }

    private CalendarScreenBinding(View root, Object[] bindings) {
        // Each slot is cast to the type of the matching base-constructor parameter, so a view of a
        // different class at that id fails with ClassCastException here. An empty slot casts to
        // null and leaves its field null. Argument position, not slot number, decides the field:
        // slot 34 goes to firstImage because it is the first argument.
        super(root, (ImageView) bindings[34], (ImageView) bindings[22], (ImageView) bindings[26],
                (ImageView) bindings[38], (ImageView) bindings[42], (ImageView) bindings[30],
                (FrameLayout) bindings[65], (LinearLayout) bindings[60], (LinearLayout) bindings[57],
                (LinearLayout) bindings[58], (LinearLayout) bindings[61], (LinearLayout) bindings[62],
                (LinearLayout) bindings[59], (FrameLayout) bindings[63], (LinearLayout) bindings[31],
                (FrameLayout) bindings[55], (BlurView) bindings[54], (LinearLayout) bindings[19],
                (LinearLayout) bindings[23], (HorizontalCalendarView) bindings[5], (TextView) bindings[32],
                (TextView) bindings[20], (TextView) bindings[24], (TextView) bindings[12], (TextView) bindings[36],
                (TextView) bindings[40], (TextView) bindings[28], (TextView) bindings[11], (ImageView) bindings[8],
                (TextView) bindings[7], (LinearLayout) bindings[35], (LinearLayout) bindings[39],
                (TextView) bindings[33], (TextView) bindings[21], (TextView) bindings[25], (TextView) bindings[37],
                (TextView) bindings[41], (TextView) bindings[29],
                // the included layout may be absent
                bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[66], (TextView) bindings[53], (LinearLayout) bindings[56],
                (ConstraintLayout) bindings[9], (LinearLayout) bindings[27], (ImageView) bindings[52],
                (ImageView) bindings[3], (ImageView) bindings[49], (LottieAnimationView) bindings[4],
                (CircleProgressBar4) bindings[10], (SeekBar) bindings[45], (RecyclerView) bindings[47],
                (LinearLayout) bindings[43], (TextView) bindings[51], (TextView) bindings[14],
                (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[50], (TextView) bindings[46],
                (TextView) bindings[44], (TextView) bindings[48]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The two views above are dereferenced without a null check, so the layout must yield
        // slots 0 and 1 or construction throws NullPointerException.
        setRootTag(root);
        // Setting 1 here overwrites the -1 from the field initializer, which ran as soon as the
        // base constructor returned.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is already nonzero, so hasPendingBindings reports true from here until
        // executeBindings clears it.
        requestRebind();
    }

    // Maps view ids to their slots in the bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362414, 2);
        viewIds.put(2131362779, 3);
        viewIds.put(2131362942, 4);
        viewIds.put(2131362074, 5);
        viewIds.put(2131363044, 6);
        viewIds.put(2131362188, 7);
        viewIds.put(2131362119, 8);
        viewIds.put(2131362494, 9);
        viewIds.put(2131362978, 10);
        viewIds.put(2131362086, 11);
        viewIds.put(2131362081, 12);
        viewIds.put(2131362527, 13);
        viewIds.put(2131363317, 14);
        viewIds.put(2131362528, 15);
        viewIds.put(2131363326, 16);
        viewIds.put(2131362529, 17);
        viewIds.put(2131363318, 18);
        viewIds.put(2131362055, 19);
        viewIds.put(2131362079, 20);
        viewIds.put(2131362357, 21);
        viewIds.put(2131361883, 22);
        viewIds.put(2131362056, 23);
        viewIds.put(2131362080, 24);
        viewIds.put(2131362358, 25);
        viewIds.put(2131361884, 26);
        viewIds.put(2131362538, 27);
        viewIds.put(2131362084, 28);
        viewIds.put(2131362361, 29);
        viewIds.put(2131361889, 30);
        viewIds.put(2131361902, 31);
        viewIds.put(2131362078, 32);
        viewIds.put(2131362356, 33);
        viewIds.put(2131361882, 34);
        viewIds.put(2131362219, 35);
        viewIds.put(2131362082, 36);
        viewIds.put(2131362359, 37);
        viewIds.put(2131361885, 38);
        viewIds.put(2131362268, 39);
        viewIds.put(2131362083, 40);
        viewIds.put(2131362360, 41);
        viewIds.put(2131361886, 42);
        viewIds.put(2131363188, 43);
        viewIds.put(2131363359, 44);
        viewIds.put(2131362987, 45);
        viewIds.put(2131363357, 46);
        viewIds.put(2131363004, 47);
        viewIds.put(2131363370, 48);
        viewIds.put(2131362932, 49);
        viewIds.put(2131363330, 50);
        viewIds.put(2131363307, 51);
        viewIds.put(2131362766, 52);
        viewIds.put(2131362448, 53);
        viewIds.put(2131362041, 54);
        viewIds.put(2131362011, 55);
        viewIds.put(2131362472, 56);
        viewIds.put(2131361892, 57);
        viewIds.put(2131361893, 58);
        viewIds.put(2131361896, 59);
        viewIds.put(2131361891, 60);
        viewIds.put(2131361894, 61);
        viewIds.put(2131361895, 62);
        viewIds.put(2131361897, 63);
        viewIds.put(2131362422, 64);
        viewIds.put(2131361890, 65);
        viewIds.put(2131362421, 66);
    }

    /**
     * While the base constructor runs, this still holds the default 0. Any nonzero value, -1 or 1,
     * counts as pending.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a change made on another thread is seen.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
