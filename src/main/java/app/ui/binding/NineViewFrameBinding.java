/*
 * Binds a 10-slot layout with a FrameLayout at slot 0 to the nine-view base. Eight slots go to the
 * base, slot 2 is only type-checked as a LinearLayout, and slot 0 is kept as mboundView0. The
 * dirty flag goes to 1 at the end of construction and back to 0 in executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NineViewFrameBinding extends BaseNineViewBinding {
  public long mDirtyFlags = -1;

  public final FrameLayout mboundView0;

  public NineViewFrameBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 10, sViewsWithIds));
  }

  private NineViewFrameBinding(View root, Object[] bindings) {
    // Slots 3 to 7 are five image views passed in slot order; slots 9 and 8 come first, and slot 1
    // is passed last.
    super(root
    , (TextView) bindings[9]
    , (TextView) bindings[8]
    , (ImageView) bindings[3]
    , (ImageView) bindings[4]
    , (ImageView) bindings[5]
    , (ImageView) bindings[6]
    , (ImageView) bindings[7]
    , (TextView) bindings[1]
    );
    // View without a field is still type-checked.
    LinearLayout.class.cast(bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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

  /**
   * Keys map to slots 1 to 9; slot 2 keeps its entry even though no field holds that view.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363216, 1);
    sViewsWithIds.put(2131362497, 2);
    sViewsWithIds.put(2131363129, 3);
    sViewsWithIds.put(2131363130, 4);
    sViewsWithIds.put(2131363131, 5);
    sViewsWithIds.put(2131363132, 6);
    sViewsWithIds.put(2131363133, 7);
    sViewsWithIds.put(2131362996, 8);
    sViewsWithIds.put(2131362269, 9);
  }

}
