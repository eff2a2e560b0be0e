/*
 * Fills ChartSummaryBinding from a 32-slot view array and keeps one pending-bindings flag. The
 * public constructor passes the root, the size 32 and the key table to BindingBase.mapBindings.
 * The private constructor casts each slot and passes it on in the superclass's argument order. It
 * then tags the root, sets dirtyFlags to 1 and requests a rebind. executeBindings only clears that
 * flag, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;

import databinding.BindingBase;

public final class ChartDetailBinding extends ChartSummaryBinding {
    /**
     * Maps 31 keys to slots 1 through 31, one each. Adding a view needs an entry here, a larger
     * array size in the public constructor and a matching cast in the super call.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Zero means nothing is pending. After construction it is read and written only under this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        // Slot 1 is cast to ImageView and passed first, so this entry's view lands in iconFirst,
        // the view getBack returns.
        viewIndexes.put(2131361990, 1);
        viewIndexes.put(2131362185, 2);
        viewIndexes.put(2131363272, 3);
        viewIndexes.put(2131362518, 4);
        viewIndexes.put(2131363364, 5);
        viewIndexes.put(2131363301, 6);
        viewIndexes.put(2131362522, 7);
        viewIndexes.put(2131362778, 8);
        viewIndexes.put(2131363282, 9);
        viewIndexes.put(2131362520, 10);
        viewIndexes.put(2131362480, 11);
        viewIndexes.put(2131361991, 12);
        viewIndexes.put(2131362993, 13);
        viewIndexes.put(2131362833, 14);
        viewIndexes.put(2131363322, 15);
        viewIndexes.put(2131362190, 16);
        viewIndexes.put(2131362104, 17);
        viewIndexes.put(2131362502, 18);
        viewIndexes.put(2131361993, 19);
        viewIndexes.put(2131362995, 20);
        viewIndexes.put(2131362835, 21);
        viewIndexes.put(2131363324, 22);
        viewIndexes.put(2131362192, 23);
        viewIndexes.put(2131362106, 24);
        viewIndexes.put(2131362489, 25);
        viewIndexes.put(2131361992, 26);
        viewIndexes.put(2131362994, 27);
        viewIndexes.put(2131362834, 28);
        viewIndexes.put(2131363323, 29);
        viewIndexes.put(2131362191, 30);
        viewIndexes.put(2131362105, 31);
    }

    /**
     * 32 is the highest table slot, 31, plus one. Slot 0 is not in the table and is cast to
     * LinearLayout in the private constructor.
     */
    public ChartDetailBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 32, viewIndexes));
    }

    private ChartDetailBinding(View rootView, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 1 first, then
        // slot 12, then slot 26. A view of another type in any slot throws ClassCastException
        // here, while a null slot casts without error and leaves its field null.
        super(rootView,
                (ImageView) bindings[1],
                (ImageView) bindings[12],
                (ImageView) bindings[26],
                (ImageView) bindings[19],
                (BarChart) bindings[17],
                (CandleStickChart) bindings[31],
                (CandleStickChart) bindings[24],
                (LinearLayout) bindings[2],
                (TextView) bindings[16],
                (TextView) bindings[30],
                (TextView) bindings[23],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[18],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[10],
                (FrameLayout) bindings[7],
                (LinearLayout) bindings[8],
                (ImageView) bindings[14],
                (ImageView) bindings[28],
                (ImageView) bindings[21],
                (TextView) bindings[13],
                (TextView) bindings[27],
                (TextView) bindings[20],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[29],
                (TextView) bindings[22],
                (LinearLayout) bindings[5]);


        // This value is overwritten with 1 under the lock before the constructor returns; the next
        // line requires slot 0 to hold a LinearLayout.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Runs last, after the superclass has stored every view and the flag is 1.
        requestRebind();
    }


    /**
     * No view needs updating here; clearing dirtyFlags under the lock is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reads under the same lock that executeBindings writes with, so a caller on another thread
     * sees the cleared value.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
