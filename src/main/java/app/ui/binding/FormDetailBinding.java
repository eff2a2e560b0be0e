/*
 * Builds a FormBindingBase from a scrolling form. The public constructor collects 26 slots with
 * the id-to-slot table. The private one casts slots 1 to 25 into the 25 form fields, clears the
 * tag of the ScrollView at slot 0 and requests a rebind. The dirty flags are 1 after construction
 * and cleared by executeBindings, which touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FormDetailBinding extends FormBindingBase {
   /**
    * Covers slots 1 to 25; slot 0, cast to ScrollView below, has no entry.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131362354, 1);
      sViewsWithIds.put(2131362355, 2);
      sViewsWithIds.put(2131362417, 3);
      sViewsWithIds.put(2131363273, 4);
      sViewsWithIds.put(2131363071, 5);
      sViewsWithIds.put(2131363296, 6);
      sViewsWithIds.put(2131363072, 7);
      sViewsWithIds.put(2131362251, 8);
      sViewsWithIds.put(2131363073, 9);
      sViewsWithIds.put(2131362076, 10);
      sViewsWithIds.put(2131363220, 11);
      sViewsWithIds.put(2131362086, 12);
      sViewsWithIds.put(2131362085, 13);
      sViewsWithIds.put(2131362091, 14);
      sViewsWithIds.put(2131363221, 15);
      sViewsWithIds.put(2131362093, 16);
      sViewsWithIds.put(2131362092, 17);
      sViewsWithIds.put(2131362988, 18);
      sViewsWithIds.put(2131363227, 19);
      sViewsWithIds.put(2131362990, 20);
      sViewsWithIds.put(2131362989, 21);
      sViewsWithIds.put(2131362325, 22);
      sViewsWithIds.put(2131363224, 23);
      sViewsWithIds.put(2131362327, 24);
      sViewsWithIds.put(2131362326, 25);
   }

   public FormDetailBinding(View view) {
      // 26 is one more than the highest slot, 25.
      this(view, databinding.BindingBase.mapBindings(view, 26, sViewsWithIds));
   }

   // Receives the views collected once for the whole layout.
   private FormDetailBinding(View view, Object[] views) {
      // Each of slots 1 to 25 is passed exactly once, in FormBindingBase's parameter order rather
      // than slot order. For example, slot 10 becomes titleRow, 13 titleLabel and 12 titleInput.
      super(view, (LinearLayout)views[10], (TextView)views[13], (EditText)views[12], (LinearLayout)views[14], (TextView)views[17], (EditText)views[16], (EditText)views[8], (LinearLayout)views[22], (TextView)views[25], (EditText)views[24], (EditText)views[1], (LinearLayout)views[2], (ImageView)views[3], (LinearLayout)views[18], (TextView)views[21], (EditText)views[20], (LinearLayout)views[5], (LinearLayout)views[7], (TextView)views[9], (TextView)views[11], (TextView)views[15], (TextView)views[23], (TextView)views[19], (TextView)views[4], (TextView)views[6]);
      // -1L sets all 64 bits; it is replaced by 1 under the lock before requestRebind.
      this.mDirtyFlags = -1L;
      ((ScrollView)views[0]).setTag((Object)null);
      setRootTag(view);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Once this is 0, hasPendingBindings returns false until a bit is set again.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }
}
