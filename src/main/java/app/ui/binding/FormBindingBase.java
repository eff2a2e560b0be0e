/*
 * Holds final references to the 25 views of an entry form. Most are grouped as a LinearLayout with
 * a TextView and an EditText, alongside one ImageView, two more LinearLayouts and five standalone
 * TextViews. A subclass passes the views in constructor order and each is stored once. The root
 * view goes to the parent constructor with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FormBindingBase extends databinding.BindingBase {
   public final LinearLayout footerRow;
   public final TextView iconLabel;
   public final EditText iconInput;
   public final ImageView iconView;
   public final LinearLayout iconRow;
   public final LinearLayout unitRow;
   public final TextView unitLabel;
   public final EditText unitInput;
   public final EditText titleInput;
   public final TextView titleLabel;
   public final LinearLayout titleRow;
   public final EditText noteInput;
   public final LinearLayout valueRow;
   public final EditText valueInput;
   public final TextView valueLabel;
   public final TextView primaryButtonLabel;
   public final TextView secondaryButtonLabel;
   public final LinearLayout buttonRow;
   public final TextView statLabelFive;
   public final TextView statLabelFour;
   public final TextView statLabelThree;
   public final TextView statLabelTwo;
   public final TextView statLabelOne;
   public final EditText extraInput;
   public final LinearLayout extraRow;

   /**
    * Parameter order differs from the field order declared above: valueInput comes before valueRow
    * and valueLabel, and extraInput before extraRow. Subclasses must pass slots in this parameter
    * order, not the field order.
    */
   public FormBindingBase(View view, LinearLayout titleRow, TextView titleLabel, EditText titleInput, LinearLayout unitRow, TextView unitLabel, EditText unitInput, EditText valueInput, LinearLayout valueRow, TextView valueLabel, EditText noteInput, EditText extraInput, LinearLayout extraRow, ImageView iconView, LinearLayout iconRow, TextView iconLabel, EditText iconInput, LinearLayout footerRow, LinearLayout buttonRow, TextView primaryButtonLabel, TextView secondaryButtonLabel, TextView statLabelOne, TextView statLabelTwo, TextView statLabelThree, TextView statLabelFour, TextView statLabelFive) {
      super(view, 0, null);
      this.titleRow = titleRow;
      this.titleLabel = titleLabel;
      this.titleInput = titleInput;
      this.unitRow = unitRow;
      this.unitLabel = unitLabel;
      this.unitInput = unitInput;
      this.valueInput = valueInput;
      this.valueRow = valueRow;
      this.valueLabel = valueLabel;
      this.noteInput = noteInput;
      this.extraInput = extraInput;
      this.extraRow = extraRow;
      // iconView is the only ImageView among the 25; every other view is a LinearLayout, a
      // TextView or an EditText.
      this.iconView = iconView;
      this.iconRow = iconRow;
      this.iconLabel = iconLabel;
      this.iconInput = iconInput;
      this.footerRow = footerRow;
      this.buttonRow = buttonRow;
      this.primaryButtonLabel = primaryButtonLabel;
      this.secondaryButtonLabel = secondaryButtonLabel;
      // The five stat labels are the last five arguments, stored in order One to Five.
      this.statLabelOne = statLabelOne;
      this.statLabelTwo = statLabelTwo;
      this.statLabelThree = statLabelThree;
      this.statLabelFour = statLabelFour;
      this.statLabelFive = statLabelFive;
   }
}
