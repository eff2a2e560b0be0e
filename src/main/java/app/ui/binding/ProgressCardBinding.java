/*
 * Builds a binding from 13 view slots. Two included rows and one included card frame are bound by
 * checking their required children. They are passed to CircleProgressBinding with three circle
 * progress bars and five TextViews. The tags of the ScrollView at slot 0 and the LinearLayout at
 * slot 1 are cleared, mDirtyFlags is set to 1 and a rebind is requested. executeBindings only
 * clears the flags, and hasPendingBindings reports whether any bit remains set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar10;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar8;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar9;
import com.google.android.material.card.MaterialCardView;

public final class ProgressCardBinding extends CircleProgressBinding {
   /**
    * Covers slots 2 to 12; slots 0 and 1 are cast directly in the constructor and have no entry.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131362108, 2);
      sViewsWithIds.put(2131362107, 3);
      sViewsWithIds.put(2131362109, 4);
      sViewsWithIds.put(2131363216, 5);
      sViewsWithIds.put(2131363315, 6);
      sViewsWithIds.put(2131362979, 7);
      sViewsWithIds.put(2131363316, 8);
      sViewsWithIds.put(2131362985, 9);
      sViewsWithIds.put(2131363326, 10);
      sViewsWithIds.put(2131362981, 11);
      sViewsWithIds.put(2131363318, 12);
   }

   public ProgressCardBinding(View view) {
      // 13 is one past the highest slot, 12.
      this(view, databinding.BindingBase.mapBindings(view, 13, sViewsWithIds));
   }

   // Receives the views collected once for the whole layout.
   private ProgressCardBinding(View view, Object[] views) {
      // Arguments are evaluated left to right, so slot 3 is bound first with variant 0, then slot
      // 2 with variant 1, then slot 4. The first missing child in any of them throws before the
      // parent constructor runs.
      super(view, bindItemRow(views[3], 0), bindItemRow(views[2], 1), bindConstraintFrame(views[4]), (CircleProgressBar8)views[7], (CircleProgressBar10)views[11], (CircleProgressBar9)views[9], (TextView)views[5], (TextView)views[6], (TextView)views[8], (TextView)views[12], (TextView)views[10]);
      this.mDirtyFlags = -1L;
      ((ScrollView)views[0]).setTag((Object)null);
      ((LinearLayout)views[1]).setTag((Object)null);
      setRootTag(view);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   // Binds an included row; a missing child is reported by its resource name.
   private static ItemRowBinding bindItemRow(Object included, int variant) {
      // A null slot gives a null ItemRowBinding instead of an exception.
      if (included == null) {
         return null;
      }
      View root = (View)included;
      // Before each lookup, missingId is set to the id about to be searched, so a failure names
      // the first absent child. If the first label and the card are found but the second label is
      // not, the third id checked is reported.
      int missingId = 2131362189;
      TextView firstLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362189);
      if (firstLabel != null) {
         missingId = 2131362434;
         // The card must be present, but it is not passed on to ItemRowBinding.
         if ((MaterialCardView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362434) != null) {
            missingId = 2131363298;
            TextView secondLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363298);
            if (secondLabel != null) {
               missingId = 2131363343;
               FrameLayout frame = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363343);
               if (frame != null) {
                  missingId = 2131363369;
                  TextView thirdLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363369);
                  if (thirdLabel != null) {
                     missingId = 2131363370;
                     TextView fourthLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363370);
                     if (fourthLabel != null) {
                        // The root is cast to ConstraintLayout, so an included layout with another
                        // root type throws ClassCastException here.
                        return new ItemRowBinding((ConstraintLayout)root, firstLabel, secondLabel, frame, thirdLabel, fourthLabel, variant);
                     }
                  }
               }
            }
         }
      }
      // getResourceName turns the id into its package:type/entry name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Binds the included card frame; a missing child is reported by its resource name.
   private static ConstraintFrameBinding bindConstraintFrame(Object included) {
      // Same null rule as bindItemRow: no slot, no binding.
      if (included == null) {
         return null;
      }
      View root = (View)included;
      // Checks the same last five children as bindItemRow, in the same order, but not its first
      // label; again the card is only checked for presence.
      int missingId = 2131362434;
      if ((MaterialCardView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362434) != null) {
         missingId = 2131363298;
         TextView firstLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363298);
         if (firstLabel != null) {
            missingId = 2131363343;
            FrameLayout frame = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363343);
            if (frame != null) {
               missingId = 2131363369;
               TextView secondLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363369);
               if (secondLabel != null) {
                  missingId = 2131363370;
                  TextView thirdLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363370);
                  if (thirdLabel != null) {
                     return new ConstraintFrameBinding((ConstraintLayout)root, firstLabel, frame, secondLabel, thirdLabel);
                  }
               }
            }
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
