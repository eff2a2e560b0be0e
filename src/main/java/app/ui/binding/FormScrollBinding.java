/*
 * Wires a scrolling form of 32 slots into FormBinding. The public constructor collects the slots
 * by id, and the private one passes slots 1 to 30 to the parent. It then clears the tag of the
 * ScrollView at slot 0 and requests a rebind. mDirtyFlags stays 1 from construction until
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FormScrollBinding extends FormBinding {
   /**
    * Slot 1 is a lone TextView; slots 2 to 31 come in ten groups of three. The casts in the
    * private constructor must stay in step with this table.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131363329, 1);
      sViewsWithIds.put(2131362116, 2);
      sViewsWithIds.put(2131362118, 3);
      sViewsWithIds.put(2131362117, 4);
      sViewsWithIds.put(2131363108, 5);
      sViewsWithIds.put(2131363110, 6);
      sViewsWithIds.put(2131363109, 7);
      sViewsWithIds.put(2131362331, 8);
      sViewsWithIds.put(2131362333, 9);
      sViewsWithIds.put(2131362332, 10);
      sViewsWithIds.put(2131363346, 11);
      sViewsWithIds.put(2131363348, 12);
      sViewsWithIds.put(2131363347, 13);
      sViewsWithIds.put(2131363349, 14);
      sViewsWithIds.put(2131363351, 15);
      sViewsWithIds.put(2131363350, 16);
      sViewsWithIds.put(2131363352, 17);
      sViewsWithIds.put(2131363354, 18);
      sViewsWithIds.put(2131363353, 19);
      sViewsWithIds.put(2131362071, 20);
      sViewsWithIds.put(2131362073, 21);
      sViewsWithIds.put(2131362072, 22);
      sViewsWithIds.put(2131362451, 23);
      sViewsWithIds.put(2131362453, 24);
      sViewsWithIds.put(2131362452, 25);
      sViewsWithIds.put(2131362936, 26);
      sViewsWithIds.put(2131362938, 27);
      sViewsWithIds.put(2131362937, 28);
      sViewsWithIds.put(2131363390, 29);
      sViewsWithIds.put(2131363392, 30);
      sViewsWithIds.put(2131363391, 31);
   }

   public FormScrollBinding(View view) {
      // 32 is the highest slot, 31, plus one.
      this(view, databinding.BindingBase.mapBindings(view, 32, sViewsWithIds));
   }

   // Receives the views collected once for the whole layout.
   private FormScrollBinding(View view, Object[] views) {
      // Each group is passed as its LinearLayout, then the TextView from its last slot, then the
      // EditText from its middle slot. For example, slots 20, 21 and 22 go in as LinearLayout 20,
      // TextView 22, EditText 21. The last group passes only LinearLayout 29 and EditText 30.
      super(view, (LinearLayout)views[20], (TextView)views[22], (EditText)views[21], (LinearLayout)views[2], (TextView)views[4], (EditText)views[3], (LinearLayout)views[8], (TextView)views[10], (EditText)views[9], (LinearLayout)views[23], (TextView)views[25], (EditText)views[24], (LinearLayout)views[26], (TextView)views[28], (EditText)views[27], (LinearLayout)views[5], (TextView)views[7], (EditText)views[6], (TextView)views[1], (LinearLayout)views[11], (TextView)views[13], (EditText)views[12], (LinearLayout)views[14], (TextView)views[16], (EditText)views[15], (LinearLayout)views[17], (TextView)views[19], (EditText)views[18], (LinearLayout)views[29], (EditText)views[30]);
      // Cast only for its type check; this label is not kept.
      TextView unkeptLabel = (TextView)views[31];
      this.mDirtyFlags = -1L;
      ((ScrollView)views[0]).setTag((Object)null);
      setRootTag(view);
      synchronized(this) {
         // Set under the lock so a concurrent hasPendingBindings sees the pending rebind.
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
