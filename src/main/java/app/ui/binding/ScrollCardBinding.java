/*
 * Binds a 23-slot paywall layout whose slot 0 is a ScrollView, without a view-holding base. The
 * public constructor passes mapBindings the count and the table below. The private one copies 15
 * returned slots into its own public final fields, casts each slot from 1 to 22 once more and
 * clears slot 0's tag. A dirty flag under synchronized(this) is set to 1 before requestRebind()
 * and cleared by executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ScrollCardBinding extends databinding.BindingBase {
  /**
   * Field initializers run only after super(...) returns, so the constructor replaces this -1 with
   * 1 and callers later see only 1 or 0.
   */
  public long mDirtyFlags = -1;

  // The Halloween paywall's views: the five plans are the five cards; each plan has its price text.
  public final ImageView close;
  public final MaterialCardView monthly;
  public final MaterialCardView weekly1;
  public final MaterialCardView weekly2;
  public final MaterialCardView yearly1;
  public final MaterialCardView yearly2;
  public final TextView priceMonthly;
  public final TextView priceWeekly1;
  public final TextView priceWeekly2;
  public final TextView priceYearly1;
  public final TextView priceYearly2;
  public final LinearLayout privacyPolicy;
  public final LinearLayout rcyHorizontalText;
  public final ImageView restorePurchase;
  public final TextView txtRestoreLink;

  /**
   * sViewsWithIds is complete by the time this runs, because the static block finishes during
   * class initialization, before any instance is built.
   */
  public ScrollCardBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 23, sViewsWithIds));
  }

  private ScrollCardBinding(View root, Object[] bindings) {
    // No view is handed to the base; the screen's views are kept below, the others only checked.
    super(root, 0, null);
    // Slot numbers are not in field order: the plan cards sit at slots 10, 16, 3, 7 and 13 and
    // their price texts at 12, 11, 19, 6 and 18.
    close = (ImageView) bindings[2];
    monthly = (MaterialCardView) bindings[10];
    weekly1 = (MaterialCardView) bindings[16];
    weekly2 = (MaterialCardView) bindings[3];
    yearly1 = (MaterialCardView) bindings[7];
    yearly2 = (MaterialCardView) bindings[13];
    priceMonthly = (TextView) bindings[12];
    priceWeekly1 = (TextView) bindings[11];
    priceWeekly2 = (TextView) bindings[19];
    priceYearly1 = (TextView) bindings[6];
    priceYearly2 = (TextView) bindings[18];
    privacyPolicy = (LinearLayout) bindings[20];
    rcyHorizontalText = (LinearLayout) bindings[21];
    restorePurchase = (ImageView) bindings[17];
    txtRestoreLink = (TextView) bindings[22];
    // Views without fields are still type-checked.
    ImageView.class.cast(bindings[2]);
    // Slots 1, 4, 5, 8, 9, 14 and 15 have no field and are checked only here. Class.cast lets a
    // null slot through and throws ClassCastException for a view of another type.
    ImageView.class.cast(bindings[1]);
    MaterialCardView.class.cast(bindings[10]);
    TextView.class.cast(bindings[12]);
    TextView.class.cast(bindings[11]);
    TextView.class.cast(bindings[19]);
    TextView.class.cast(bindings[6]);
    TextView.class.cast(bindings[18]);
    TextView.class.cast(bindings[5]);
    TextView.class.cast(bindings[9]);
    TextView.class.cast(bindings[15]);
    TextView.class.cast(bindings[8]);
    TextView.class.cast(bindings[14]);
    LinearLayout.class.cast(bindings[20]);
    LinearLayout.class.cast(bindings[21]);
    ImageView.class.cast(bindings[17]);
    ImageView.class.cast(bindings[4]);
    TextView.class.cast(bindings[22]);
    MaterialCardView.class.cast(bindings[16]);
    MaterialCardView.class.cast(bindings[3]);
    MaterialCardView.class.cast(bindings[7]);
    MaterialCardView.class.cast(bindings[13]);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // The flag is 1 before this call, so hasPendingBindings() stays true from here until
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
   * Its last three keys also appear in CardPlayerFullBinding's table at slots 14 to 16, so a slot
   * number only has meaning within its own table.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362438, 1);
    sViewsWithIds.put(2131362129, 2);
    sViewsWithIds.put(2131363366, 3);
    sViewsWithIds.put(2131363084, 4);
    sViewsWithIds.put(2131362962, 5);
    sViewsWithIds.put(2131362960, 6);
    sViewsWithIds.put(2131363388, 7);
    sViewsWithIds.put(2131362966, 8);
    sViewsWithIds.put(2131362964, 9);
    sViewsWithIds.put(2131362778, 10);
    sViewsWithIds.put(2131362952, 11);
    sViewsWithIds.put(2131362951, 12);
    sViewsWithIds.put(2131363389, 13);
    sViewsWithIds.put(2131362967, 14);
    sViewsWithIds.put(2131362965, 15);
    sViewsWithIds.put(2131363365, 16);
    sViewsWithIds.put(2131363083, 17);
    sViewsWithIds.put(2131362961, 18);
    sViewsWithIds.put(2131362959, 19);
    sViewsWithIds.put(2131362969, 20);
    sViewsWithIds.put(2131363012, 21);
    sViewsWithIds.put(2131363151, 22);
  }

}
