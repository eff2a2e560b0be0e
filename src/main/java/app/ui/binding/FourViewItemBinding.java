/*
 * Binds a layout with a LinearLayout at slot 0 to the four-view base, reading 5 slots from the
 * array mapBindings returns for the table below. Slot 0 is not kept and only has its tag cleared,
 * and construction ends with the dirty flag at 1 and a rebind request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FourViewItemBinding extends BaseFourViewBinding {
  public long mDirtyFlags = -1;

  public FourViewItemBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 5, sViewsWithIds));
  }

  private FourViewItemBinding(View root, Object[] bindings) {
    // Slot 1 is passed as titleView and slot 3 as subtitleView, following the base's parameter
    // order rather than slot order.
    super(root
    , (ImageView) bindings[4]
    , (TextView) bindings[3]
    , (TextView) bindings[1]
    , (TextView) bindings[2]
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
    sViewsWithIds.put(2131362812, 1);
    sViewsWithIds.put(2131363306, 2);
    sViewsWithIds.put(2131362086, 3);
    sViewsWithIds.put(2131363062, 4);
  }

}
