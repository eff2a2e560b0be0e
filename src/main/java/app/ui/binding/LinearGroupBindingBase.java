/*
 * Holds final references to four LinearLayouts and one TextView, set once by a subclass
 * constructor in the order rowOne to rowFour, then rowTitle. The root view goes to the parent
 * constructor with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LinearGroupBindingBase extends databinding.BindingBase {
   public final LinearLayout rowOne;
   public final LinearLayout rowTwo;
   public final LinearLayout rowThree;
   public final LinearLayout rowFour;
   public final TextView rowTitle;

   public LinearGroupBindingBase(View view, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, TextView rowTitle) {
      super(view, 0, null);
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowTitle = rowTitle;
   }
}
