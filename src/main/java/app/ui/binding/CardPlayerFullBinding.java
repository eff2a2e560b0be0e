/*
 * Binds a layout whose slot 0 is a FrameLayout to the card-player base. The public constructor
 * passes mapBindings a count of 22 and the table below, and the private one casts the returned
 * slots, hands 21 of them to the base and keeps slot 0 itself. A dirty flag, read and written
 * under synchronized(this), is 1 after construction and 0 after executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class CardPlayerFullBinding extends BaseCardPlayerBinding {
  /**
   * Field initializers run only after super(...) returns, so the constructor replaces this -1 with
   * 1 and callers later see only 1 or 0.
   */
  public long mDirtyFlags = -1;

  public final FrameLayout mboundView0;

  public CardPlayerFullBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 22, sViewsWithIds));
  }

  private CardPlayerFullBinding(View root, Object[] bindings) {
    // Arguments follow the base's parameter order, not slot order: slot 12 becomes cardFooter and
    // slot 4 cardRoot. A slot holding another view type throws ClassCastException here.
    super(root
    , (MaterialCardView) bindings[12]
    , (ImageView) bindings[20]
    , (ImageView) bindings[21]
    , (FrameLayout) bindings[19]
    , (FrameLayout) bindings[3]
    , (FrameLayout) bindings[7]
    , (LinearLayout) bindings[17]
    , (LinearProgressIndicator) bindings[18]
    , (MaterialCardView) bindings[4]
    , (PlayerView) bindings[1]
    , (TextView) bindings[5]
    , (TextView) bindings[10]
    , (TextView) bindings[9]
    , (LinearLayout) bindings[14]
    , (LinearLayout) bindings[15]
    , (ImageView) bindings[13]
    , (TextView) bindings[16]
    , (ImageView) bindings[2]
    , (TextView) bindings[6]
    , (TextView) bindings[11]
    , (MaterialCardView) bindings[8]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // The flag is already 1, so from this call on hasPendingBindings() is true until
    // executeBindings() runs.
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
   * Filled by the static block during class initialization, before any constructor can pass it on;
   * its values 1 to 21 are the slots read above, and slot 0 has no entry.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362930, 1);
    sViewsWithIds.put(2131363213, 2);
    sViewsWithIds.put(2131362488, 3);
    sViewsWithIds.put(2131362771, 4);
    sViewsWithIds.put(2131362949, 5);
    sViewsWithIds.put(2131363271, 6);
    sViewsWithIds.put(2131362507, 7);
    sViewsWithIds.put(2131363387, 8);
    sViewsWithIds.put(2131362963, 9);
    sViewsWithIds.put(2131362950, 10);
    sViewsWithIds.put(2131363293, 11);
    sViewsWithIds.put(2131362069, 12);
    sViewsWithIds.put(2131363079, 13);
    sViewsWithIds.put(2131362969, 14);
    sViewsWithIds.put(2131363012, 15);
    sViewsWithIds.put(2131363151, 16);
    sViewsWithIds.put(2131362527, 17);
    sViewsWithIds.put(2131362534, 18);
    sViewsWithIds.put(2131362478, 19);
    sViewsWithIds.put(2131362130, 20);
    sViewsWithIds.put(2131362131, 21);
  }

}
