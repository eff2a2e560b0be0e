/*
 * Binds a 3-slot layout with a LinearLayout at slot 0 to the two-text item base, keeping only
 * slots 1 and 2. The dirty flag follows the same set-then-clear cycle as the other bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoTextItemBinding extends BaseTwoTextItemBinding {
  public long mDirtyFlags = -1;

  public TwoTextItemBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 3, sViewsWithIds));
  }

  private TwoTextItemBinding(View root, Object[] bindings) {
    // Slot 2 becomes titleView and slot 1 valueView, the reverse of TwoTextFrameBinding's order.
    super(root
    , (TextView) bindings[2]
    , (TextView) bindings[1]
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
    sViewsWithIds.put(2131363216, 1);
    sViewsWithIds.put(2131362203, 2);
  }

}
