/*
 * Wires one layout into BlurBindingBase. The public constructor collects 16 view slots using the
 * id-to-slot table. The private one casts each slot to its field type, binds the included layout
 * in slot 2, clears two tags and requests a rebind. mDirtyFlags is guarded by the instance lock:
 * it is 1 after construction and cleared by executeBindings, which updates no views.
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eightbitlab.com.blurview.BlurView;

import included.DependencyContainer;

public final class BlurCardBinding extends BlurBindingBase {
   /**
    * Maps a view id to its slot in the array; the table fills slots 2 to 15, and slots 0 and 1
    * have no entry.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131362764, 2);
      sViewsWithIds.put(2131362046, 3);
      sViewsWithIds.put(2131362400, 4);
      sViewsWithIds.put(2131362419, 5);
      sViewsWithIds.put(2131363276, 6);
      sViewsWithIds.put(2131363007, 7);
      sViewsWithIds.put(2131362423, 8);
      sViewsWithIds.put(2131363289, 9);
      sViewsWithIds.put(2131362380, 10);
      sViewsWithIds.put(2131362418, 11);
      sViewsWithIds.put(2131363275, 12);
      sViewsWithIds.put(2131362476, 13);
      sViewsWithIds.put(2131362036, 14);
      sViewsWithIds.put(2131362011, 15);
   }

   public BlurCardBinding(View view) {
      // The count 16 is one above the highest slot used, 15, so adding a slot means raising it.
      this(view, databinding.BindingBase.mapBindings(view, 16, sViewsWithIds));
   }

   // Receives the views collected once for the whole layout.
   private BlurCardBinding(View view, Object[] views) {
      // Slot 2 goes through bindIncludedBinding, which can throw before any field is assigned.
      super(view, (FrameLayout)views[15], (BlurView)views[14], (LinearLayout)views[3], (LinearLayout)views[10], (LinearLayout)views[4], (ImageView)views[11], (ImageView)views[5], (ImageView)views[8], (FrameLayout)views[13], (FrameLayout)views[1], bindIncludedBinding(views[2]), (LinearLayout)views[7], (TextView)views[12], (TextView)views[6], (TextView)views[9]);
      this.mDirtyFlags = -1L;
      // Slot 1 is stored as mainContent, so its tag is cleared through the field. Both name
      // the same view.
      this.mainContent.setTag((Object)null);
      ((LinearLayout)views[0]).setTag((Object)null);
      setRootTag(view);
      // Set under the lock so that hasPendingBindings, which reads under the same lock, sees 1
      // before requestRebind runs.
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   // Binds the included layout; a missing child is reported by its resource name.
   private static DependencyContainer bindIncludedBinding(Object included) {
      // A null slot leaves includedBinding null rather than raising an error.
      if (included == null) {
         return null;
      }
      View root = (View)included;
      // missingId always holds the child about to be checked, so the message names the first one
      // absent. If the image is found but the text view is not, the second id is reported.
      int missingId = 2131362458;
      if ((ImageView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362458) != null) {
         missingId = 2131363312;
         if ((TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363312) != null) {
            // The included root is cast to FrameLayout, so a different root type throws
            // ClassCastException here.
            return DependencyContainer.bind((FrameLayout)root);
         }
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
