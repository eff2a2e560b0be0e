/*
 * Forwards an already-resolved ImageView, RecyclerView and TextView to
 * AbstractRecyclerItemBinding, which stores them as back, rv and save, in that order. viewIndexes
 * maps three view ids to slots 1 to 3. The constructor never sets dirtyFlags, so it starts at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding extends AbstractRecyclerItemBinding {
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
        viewIndexes.put(2131361990, 1);
        viewIndexes.put(2131362998, 2);
        viewIndexes.put(2131363029, 3);
    }

    public RecyclerItemBinding(View root, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(root, imageView, recyclerView, textView);
    }
}
