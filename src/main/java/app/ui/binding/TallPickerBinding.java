/*
 * Wires a seven-slot layout into StartingHeightBinding: an ImageView, four TextViews and a
 * TallPicker are passed to the parent. The tag of the LinearLayout at slot 0 is cleared and a
 * rebind is requested. mDirtyFlags stays 1 from construction until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;

public final class TallPickerBinding extends StartingHeightBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Slots 1 and 6 use the same ids as WeightPickerBinding's table; slots 2 to 5 differ.
      sViewsWithIds.put(2131361990, 1);
      sViewsWithIds.put(2131363185, 2);
      sViewsWithIds.put(2131363186, 3);
      sViewsWithIds.put(2131362133, 4);
      sViewsWithIds.put(2131362369, 5);
      sViewsWithIds.put(2131363029, 6);
   }

   public TallPickerBinding(View view) {
      this(view, databinding.BindingBase.mapBindings(view, 7, sViewsWithIds));
   }

   // Receives the views collected once for the whole layout.
   private TallPickerBinding(View view, Object[] views) {
      // Slot order differs from argument order: slot 1 is the ImageView, slots 4, 5 and 6 are the
      // first three TextViews, slot 2 is the fourth, and slot 3 is the picker.
      super(view, (ImageView)views[1], (TextView)views[4], (TextView)views[5], (TextView)views[6], (TextView)views[2], (TallPicker)views[3]);
      this.mDirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag((Object)null);
      setRootTag(view);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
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
