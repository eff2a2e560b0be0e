/*
 * Binds a 3-slot layout with a FrameLayout at slot 0 to the two-text base, passing slot 1 as
 * titleView and slot 2 as valueView, and keeps slot 0 as mboundView0 after clearing its tag. The
 * dirty flag is set to 1 before requestRebind() and cleared by executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TwoTextFrameBinding extends BaseTwoTextBinding {
  public long mDirtyFlags = -1;

  public final FrameLayout mboundView0;

  public TwoTextFrameBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 3, sViewsWithIds));
  }

  private TwoTextFrameBinding(View root, Object[] bindings) {
    super(root
    , (TextView) bindings[1]
    , (TextView) bindings[2]
    );
    // A null slot 0 passes the cast but makes setTag throw NullPointerException, so the array must
    // hold a view there.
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

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362088, 1);
    sViewsWithIds.put(2131362198, 2);
  }

}
