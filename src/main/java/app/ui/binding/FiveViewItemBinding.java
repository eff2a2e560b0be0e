/*
 * Binds a layout with a LinearLayout at slot 0 to the five-view base. The array returned by
 * mapBindings for 6 slots supplies slots 1 to 5 to the base, and slot 0 only has its tag cleared.
 * The dirty flag is 1 after construction and 0 after executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FiveViewItemBinding extends BaseFiveViewBinding {
  public long mDirtyFlags = -1;

  public FiveViewItemBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 6, sViewsWithIds));
  }

  private FiveViewItemBinding(View root, Object[] bindings) {
    // Slots go in out of order: slot 4 becomes imageView and slot 1 rowLayout. Slot 5 is cast only
    // to View, so any widget type passes.
    super(root
    , (ImageView) bindings[4]
    , (View) bindings[5]
    , (LinearLayout) bindings[1]
    , (TextView) bindings[2]
    , (TextView) bindings[3]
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
    sViewsWithIds.put(2131362543, 1);
    sViewsWithIds.put(2131362812, 2);
    sViewsWithIds.put(2131363306, 3);
    sViewsWithIds.put(2131362198, 4);
    sViewsWithIds.put(2131362517, 5);
  }

}
