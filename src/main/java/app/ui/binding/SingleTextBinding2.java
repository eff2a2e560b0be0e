/*
 * Forwards one already-resolved TextView to AbstractTextItemBinding, which keeps it as textView.
 * viewIndexes holds a single id at slot 1. The constructor never sets dirtyFlags, so it starts at
 * 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding2 extends AbstractTextItemBinding {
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
        viewIndexes.put(2131363216, 1);
    }

    public SingleTextBinding2(View root, TextView textView) {
        super(root, textView);
    }
}
