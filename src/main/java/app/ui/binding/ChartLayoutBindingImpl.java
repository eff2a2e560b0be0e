/*
 * Builds a ChartLayoutBinding from an inflated root. mapBindings fills 32 slots using the id
 * table, and the private constructor casts 31 of them into the superclass's arguments and reads
 * slot 0 as a LinearLayout to clear its tag. It then tags the root, sets dirtyFlags to 1 and
 * requests a rebind. executeBindings resets the flag to 0, which hasPendingBindings reads.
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

public final class ChartLayoutBindingImpl extends ChartLayoutBinding {
    /**
     * Keys are view ids and values are slots 1 to 31, each used once; slot 0 has no entry.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131361990, 1);
        viewIdToIndex.put(2131362185, 2);
        viewIdToIndex.put(2131363272, 3);
        viewIdToIndex.put(2131362518, 4);
        viewIdToIndex.put(2131363364, 5);
        viewIdToIndex.put(2131363301, 6);
        viewIdToIndex.put(2131362522, 7);
        viewIdToIndex.put(2131362778, 8);
        viewIdToIndex.put(2131363282, 9);
        viewIdToIndex.put(2131362520, 10);
        viewIdToIndex.put(2131362480, 11);
        viewIdToIndex.put(2131361991, 12);
        viewIdToIndex.put(2131362993, 13);
        viewIdToIndex.put(2131362833, 14);
        viewIdToIndex.put(2131363322, 15);
        viewIdToIndex.put(2131362190, 16);
        viewIdToIndex.put(2131362104, 17);
        viewIdToIndex.put(2131362502, 18);
        viewIdToIndex.put(2131361993, 19);
        viewIdToIndex.put(2131362995, 20);
        viewIdToIndex.put(2131362835, 21);
        viewIdToIndex.put(2131363324, 22);
        viewIdToIndex.put(2131362192, 23);
        viewIdToIndex.put(2131362106, 24);
        viewIdToIndex.put(2131362489, 25);
        viewIdToIndex.put(2131361992, 26);
        viewIdToIndex.put(2131362994, 27);
        viewIdToIndex.put(2131362834, 28);
        viewIdToIndex.put(2131363323, 29);
        viewIdToIndex.put(2131362191, 30);
        viewIdToIndex.put(2131362105, 31);
    }

    /**
     * Starts with every bit set. The constructor and both methods below change or read it only
     * inside synchronized(this).
     */
    public long dirtyFlags = -1;

    public ChartLayoutBindingImpl(final View root) {
        // 32 is the highest slot, 31, plus one.
        this(root, mapBindings(root, 32, viewIdToIndex));
    }

    private ChartLayoutBindingImpl(final View root, final Object[] bindings) {
        // Slot numbers do not follow argument order: firstImage is slot 1, secondImage 12,
        // thirdImage 26, fourthImage 19 and the BarChart 17. The casts fail only at run time, so a
        // layout change must update this call and viewIdToIndex together.
        super(root, (ImageView) bindings[1], (ImageView) bindings[12], (ImageView) bindings[26], (ImageView) bindings[19],
                (BarChart) bindings[17], (CandleStickChart) bindings[31], (CandleStickChart) bindings[24],
                (LinearLayout) bindings[2], (TextView) bindings[16], (TextView) bindings[30], (TextView) bindings[23],
                (LinearLayout) bindings[11], (LinearLayout) bindings[25], (LinearLayout) bindings[18],
                (FrameLayout) bindings[4], (FrameLayout) bindings[10], (FrameLayout) bindings[7],
                (LinearLayout) bindings[8], (ImageView) bindings[14],
                (ImageView) bindings[28], (ImageView) bindings[21], (TextView) bindings[13],
                (TextView) bindings[27], (TextView) bindings[20], (TextView) bindings[3],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[15],
                (TextView) bindings[29], (TextView) bindings[22],
                (LinearLayout) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // With the flag at 1, hasPendingBindings is true until executeBindings runs.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings writes under, so a reset made on another
        // thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
