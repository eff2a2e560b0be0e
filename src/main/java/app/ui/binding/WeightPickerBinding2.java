/*
 * Binds an 8-slot layout with a LinearLayout at slot 0 to the weight-picker base: five text views
 * and two WeightPickerView slots are cast and passed on, and slot 0 only has its tag cleared. The
 * table supplies slots 1 to 7, and the dirty flag goes from 1 at construction to 0 in
 * executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ntduc.customview.weight_picker.WeightPickerView;

public final class WeightPickerBinding2 extends BaseWeightPickerBinding {
  public long mDirtyFlags = -1;

  public WeightPickerBinding2(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 8, sViewsWithIds));
  }

  private WeightPickerBinding2(View root, Object[] bindings) {
    // Text slots go in the order 2, 6, 7, 1, 3, then the pickers from slots 4 and 5. A picker slot
    // holding another view type throws ClassCastException here.
    super(root
    , (TextView) bindings[2]
    , (TextView) bindings[6]
    , (TextView) bindings[7]
    , (TextView) bindings[1]
    , (TextView) bindings[3]
    , (WeightPickerView) bindings[4]
    , (WeightPickerView) bindings[5]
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
    sViewsWithIds.put(2131363230, 1);
    sViewsWithIds.put(2131362208, 2);
    sViewsWithIds.put(2131363367, 3);
    sViewsWithIds.put(2131363372, 4);
    sViewsWithIds.put(2131363373, 5);
    sViewsWithIds.put(2131362463, 6);
    sViewsWithIds.put(2131362508, 7);
  }

}
