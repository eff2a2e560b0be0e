/*
 * Maps thirteen view slots, passes twelve TextViews to MealRepositories and keeps the FrameLayout
 * root in rootFrame. Construction then tags the root, marks one binding pending and requests a
 * rebind. executeBindings clears the mark, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class MacroSummaryBinding extends MealRepositories {
    /**
     * Holds slots 1 to 12, each once. The table order is not the order in which the constructor
     * passes the slots.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        viewIndexes.put(2131362007, 1);
        viewIndexes.put(2131362008, 2);
        viewIndexes.put(2131362017, 3);
        viewIndexes.put(2131362006, 4);
        viewIndexes.put(2131362010, 5);
        viewIndexes.put(2131362013, 6);
        viewIndexes.put(2131362055, 7);
        viewIndexes.put(2131362056, 8);
        viewIndexes.put(2131362538, 9);
        viewIndexes.put(2131361902, 10);
        viewIndexes.put(2131362219, 11);
        viewIndexes.put(2131362268, 12);
    }

    /**
     * 13 covers slot 0 plus table slots 1 to 12.
     */
    public MacroSummaryBinding(View rootView) {
        // Maps the layout's views once, before the superclass constructor runs.
        this(rootView, BindingBase.mapBindings(rootView, 13, viewIndexes));
    }

    private MacroSummaryBinding(View rootView, Object[] bindings) {
        // Every slot from 1 to 12 is cast to TextView. The super call starts with slot 10, then 4,
        // 1 and 2, and ends with slot 9. Reordering these still compiles but wires the wrong text.
        super(rootView,
                (TextView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[9]);


        this.dirtyFlags = -1L;
        // Slot 0 must be a FrameLayout, or the cast throws.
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
