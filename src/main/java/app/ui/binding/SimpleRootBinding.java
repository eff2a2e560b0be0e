/*
 * Binds a layout that exposes no child views. One slot is collected with no id table and its
 * LinearLayout tag is cleared. The dirty flags follow the same cycle: 1 from construction until
 * executeBindings sets them to 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class SimpleRootBinding extends databinding.BindingBase {
   public long mDirtyFlags;

   public SimpleRootBinding(View view) {
      // With a count of 1 and a null table, only slot 0 is read by the private constructor.
      this(view, databinding.BindingBase.mapBindings(view, 1, null));
   }

   // Receives the views collected once for the whole layout.
   private SimpleRootBinding(View view, Object[] views) {
      super(view, 0, null);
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
