/*
 * Binds a 7-slot layout with a LinearLayout at slot 0 to the six-view base. The private
 * constructor passes slots 1 to 6 from the array mapBindings returns and only clears slot 0's tag.
 * The dirty flag is 1 after construction and 0 after executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SixViewItemBinding extends BaseSixViewBinding {
  public long mDirtyFlags = -1;

  public SixViewItemBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 7, sViewsWithIds));
  }

  private SixViewItemBinding(View root, Object[] bindings) {
    // Arguments follow the base's parameter types, not slot order: an image from slot 6, text
    // views from slots 5, 4, 3 and 1, and a LinearLayout from slot 2.
    super(root
    , (ImageView) bindings[6]
    , (TextView) bindings[5]
    , (TextView) bindings[4]
    , (LinearLayout) bindings[2]
    , (TextView) bindings[3]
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
    sViewsWithIds.put(2131362542, 2);
    sViewsWithIds.put(2131362812, 3);
    sViewsWithIds.put(2131362203, 4);
    sViewsWithIds.put(2131362086, 5);
    sViewsWithIds.put(2131361876, 6);
  }

}
