/*
 * Binds a two-slot layout, a LinearLayout at slot 0 and a RecyclerView at slot 1, to the recycler
 * base, and keeps only slot 1. The table has a single entry, and construction leaves the dirty
 * flag at 1 until executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding3 extends BaseRecyclerBinding {
  public long mDirtyFlags = -1;

  public RecyclerItemBinding3(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 2, sViewsWithIds));
  }

  private RecyclerItemBinding3(View root, Object[] bindings) {
    // The base takes the RecyclerView before the root, the reverse of the other bases.
    super((RecyclerView) bindings[1]
    , root
    );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  // Clears the dirty flag.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // True while the dirty flag is set.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362998, 1);
  }

}
