/*
 * Binds a 5-slot layout whose slot 0 is a FrameLayout to TextImageFormBaseBinding, passing two
 * text views, an image and an EditText taken from slots 4 down to 1. Slot 0 is kept as mboundView0
 * after its tag is cleared, and the dirty flag is set, cleared and read under synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FrameItemBinding extends TextImageFormBaseBinding {
  public long mDirtyFlags = -1;

  public final FrameLayout mboundView0;

  public FrameItemBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 5, sViewsWithIds));
  }

  private FrameItemBinding(View root, Object[] bindings) {
    // Slots are passed in reverse order, 4 first and 1 last. A table value that points at a view
    // of another type makes its cast throw ClassCastException.
    super(root
    , (TextView) bindings[4]
    , (TextView) bindings[3]
    , (ImageView) bindings[2]
    , (EditText) bindings[1]
    );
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
    sViewsWithIds.put(2131362812, 1);
    sViewsWithIds.put(2131362123, 2);
    sViewsWithIds.put(2131362088, 3);
    sViewsWithIds.put(2131361876, 4);
  }

}
