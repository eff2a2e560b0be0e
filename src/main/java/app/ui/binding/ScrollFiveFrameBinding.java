/*
 * Binds the same slot layout as ScrollCardBinding, with FrameLayouts instead of cards for the five
 * plans, and hands those five frames to the five-frame base as well as to its own fields. The
 * table, the slot-to-field mapping and the dirty-flag cycle match ScrollCardBinding's, and slot 0
 * is a ScrollView whose tag is cleared.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollFiveFrameBinding extends BaseFiveFrameBinding {
  public long mDirtyFlags = -1;

  // The Black Friday paywall's views: the five plans are the five frames; each plan has its price
  // text.
  public final ImageView close;
  public final FrameLayout monthly;
  public final FrameLayout weekly1;
  public final FrameLayout weekly2;
  public final FrameLayout yearly1;
  public final FrameLayout yearly2;
  public final TextView priceMonthly;
  public final TextView priceWeekly1;
  public final TextView priceWeekly2;
  public final TextView priceYearly1;
  public final TextView priceYearly2;
  public final LinearLayout privacyPolicy;
  public final LinearLayout rcyHorizontalText;
  public final ImageView restorePurchase;
  public final TextView txtRestoreLink;

  public ScrollFiveFrameBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 23, sViewsWithIds));
  }

  private ScrollFiveFrameBinding(View root, Object[] bindings) {
    // The base's bottom, center, left, right and top frames get slots 10, 16, 3, 7 and 13. These
    // are the same views that monthly, weekly1, weekly2, yearly1 and yearly2 hold below, so each
    // plan frame is reachable under two names.
    super(root
    , (FrameLayout) bindings[10]
    , (FrameLayout) bindings[16]
    , (FrameLayout) bindings[3]
    , (FrameLayout) bindings[7]
    , (FrameLayout) bindings[13]
    );
    // A null slot passes these casts and leaves its field null; a view of another type throws
    // ClassCastException and ends construction.
    close = (ImageView) bindings[2];
    monthly = (FrameLayout) bindings[10];
    weekly1 = (FrameLayout) bindings[16];
    weekly2 = (FrameLayout) bindings[3];
    yearly1 = (FrameLayout) bindings[7];
    yearly2 = (FrameLayout) bindings[13];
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
    // Slots 1, 4, 5, 8, 9, 14 and 15 have no field and are checked only in this block; the five
    // plan frames are not in it, since the super(...) call has already cast them.
    ImageView.class.cast(bindings[1]);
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
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // Runs with the flag already 1, so hasPendingBindings() is true until executeBindings() clears
    // it.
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
   * Entry for entry the same as ScrollCardBinding's table, so a slot number names the same
   * position in both classes, and both ask mapBindings for 23 slots.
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
