/*
 * Wires a seven-slot layout into LinearGroupBindingBase: four LinearLayouts and a TextView go to
 * the parent. The tag of the LinearLayout at slot 0 is cleared and a rebind is requested.
 * mDirtyFlags then stays nonzero until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemGridBinding extends LinearGroupBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131362507, 1);
      sViewsWithIds.put(2131363387, 2);
      sViewsWithIds.put(2131362780, 3);
      sViewsWithIds.put(2131362545, 4);
      sViewsWithIds.put(2131362330, 5);
      sViewsWithIds.put(2131362373, 6);
   }

   public ItemGridBinding(View view) {
      // 7 is one past the highest slot, 6.
      this(view, databinding.BindingBase.mapBindings(view, 7, sViewsWithIds));
   }

   // Receives the views collected once for the whole layout.
   private ItemGridBinding(View view, Object[] views) {
      // Slots are passed out of order: 5, 6, 1 and 4 fill rowOne to rowFour, and 2 fills rowTitle.
      super(view, (LinearLayout)views[5], (LinearLayout)views[6], (LinearLayout)views[1], (LinearLayout)views[4], (TextView)views[2]);
      // Cast only for its type check; this image is not kept.
      ImageView unkeptImage = (ImageView)views[3];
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
