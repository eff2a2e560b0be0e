/*
 * Wraps four views supplied by the caller, an image, a frame, a second image and a RecyclerView,
 * and passes them unchanged to ItemRecyclerImageBase. The constructor does not map views by id,
 * set tags or request a rebind. Because dirtyFlags starts at 0, hasPendingBindings is false until
 * something sets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemRecyclerImage extends ItemRecyclerImageBase {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public ItemRecyclerImage(View root, ImageView parseddrag, FrameLayout draglayout, ImageView dragcurrent, RecyclerView recycler) {
        super(root, parseddrag, draglayout, dragcurrent, recycler);
    }

    static {
        // Ids for slots 3 to 6; the constructor does not read this table.
        viewIds.put(2131361990, 3);
        viewIds.put(2131362228, 4);
        viewIds.put(2131362998, 5);
        viewIds.put(2131362154, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
