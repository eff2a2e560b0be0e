/*
 * Holds the 54 views of a form as public final fields, set once by the constructor in parameter
 * order, and gives most of them named getters. Most rows pair a LinearLayout with a TextView and
 * an EditText. A subclass such as CardFormBinding supplies the views already cast from its binding
 * slots, and the superclass is handed the root with 0 and null. getTotalLabel differs from the
 * other getters: it stores nothing and looks its view up under the root on every call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class FormFieldsBinding extends BindingBase 
{
  /**
   * Numbering counts each view type separately. So layoutField1, textField1 and editField1 form
   * one group, returned by getCalcium, getCalciumUnit and getCalciumUsed, while textField5 stands
   * alone between groups.
   */
  public final ImageView imageField1;
  public final LinearLayout layoutField1;
  public final TextView textField1;
  public final EditText editField1;
  public final LinearLayout layoutField2;
  public final TextView textField2;
  public final EditText editField2;
  public final LinearLayout layoutField3;
  public final TextView textField3;
  public final EditText editField3;
  public final LinearLayout layoutField4;
  public final TextView textField4;
  public final EditText editField4;
  public final TextView textField5;
  public final ImageView imageField2;
  public final LinearLayout layoutField5;
  public final TextView textField6;
  public final EditText editField5;
  public final LinearLayout layoutField6;
  public final TextView textField7;
  public final EditText editField6;
  /**
   * Third image, returned by getFoodImage, follows the sixth group; imageField1 comes before the
   * first group and imageField2 before the fifth.
   */
  public final ImageView imageField3;
  public final LinearLayout layoutField7;
  public final TextView textField8;
  public final EditText editField7;
  public final LinearLayout layoutField8;
  public final TextView textField9;
  public final EditText editField8;
  public final LinearLayout layoutField9;
  public final TextView textField10;
  public final EditText editField9;
  public final LinearLayout layoutField10;
  public final TextView textField11;
  public final EditText editField10;
  public final EditText editField11;
  public final TextView textField12;
  public final TextView textField13;
  public final TextView textField14;
  public final TextView textField15;
  public final TextView textField16;
  /**
   * Pairs with textField16, returned by getTotalUnit, without a LinearLayout of its own.
   */
  public final EditText editField12;
  public final LinearLayout layoutField11;
  public final TextView textField17;
  public final EditText editField13;
  public final LinearLayout layoutField12;
  public final TextView textField18;
  public final EditText editField14;
  public final LinearLayout layoutField13;
  public final TextView textField19;
  public final EditText editField15;
  public final LinearLayout layoutField14;
  public final LinearLayout layoutField15;
  public final TextView textField20;
  public final EditText editField16;

  /**
   * Views must be passed positionally, in the exact order of the field declarations. Since many
   * neighbouring parameters share a type, swapping two of them still compiles and binds the wrong
   * view to a field.
   */
  public FormFieldsBinding(@androidx.annotation.NonNull View root, ImageView imageField1, LinearLayout layoutField1, TextView textField1, EditText editField1, LinearLayout layoutField2, TextView textField2, EditText editField2, LinearLayout layoutField3, TextView textField3, EditText editField3, LinearLayout layoutField4, TextView textField4, EditText editField4, TextView textField5, ImageView imageField2, LinearLayout layoutField5, TextView textField6, EditText editField5, LinearLayout layoutField6, TextView textField7, EditText editField6, ImageView imageField3, LinearLayout layoutField7, TextView textField8, EditText editField7, LinearLayout layoutField8, TextView textField9, EditText editField8, LinearLayout layoutField9, TextView textField10, EditText editField9, LinearLayout layoutField10, TextView textField11, EditText editField10, EditText editField11, TextView textField12, TextView textField13, TextView textField14, TextView textField15, TextView textField16, EditText editField12, LinearLayout layoutField11, TextView textField17, EditText editField13, LinearLayout layoutField12, TextView textField18, EditText editField14, LinearLayout layoutField13, TextView textField19, EditText editField15, LinearLayout layoutField14, LinearLayout layoutField15, TextView textField20, EditText editField16) 
  {
    
    // The root goes up with a fixed 0 and null, the same arguments FrameGridBaseBinding,
    // RecyclerBinding and TextImageBinding pass.
    super(root, 0, null);
    // Each assignment copies a parameter into its same-named final field. Final fields can be set
    // only here, so the views a binding exposes never change after construction.
    this.imageField1=imageField1;
    this.layoutField1=layoutField1;
    this.textField1=textField1;
    this.editField1=editField1;
    this.layoutField2=layoutField2;
    this.textField2=textField2;
    this.editField2=editField2;
    this.layoutField3=layoutField3;
    this.textField3=textField3;
    this.editField3=editField3;
    this.layoutField4=layoutField4;
    this.textField4=textField4;
    this.editField4=editField4;
    this.textField5=textField5;
    this.imageField2=imageField2;
    this.layoutField5=layoutField5;
    this.textField6=textField6;
    this.editField5=editField5;
    this.layoutField6=layoutField6;
    this.textField7=textField7;
    this.editField6=editField6;
    this.imageField3=imageField3;
    this.layoutField7=layoutField7;
    this.textField8=textField8;
    this.editField7=editField7;
    this.layoutField8=layoutField8;
    this.textField9=textField9;
    this.editField8=editField8;
    this.layoutField9=layoutField9;
    this.textField10=textField10;
    this.editField9=editField9;
    this.layoutField10=layoutField10;
    this.textField11=textField11;
    this.editField10=editField10;
    this.editField11=editField11;
    this.textField12=textField12;
    this.textField13=textField13;
    this.textField14=textField14;
    this.textField15=textField15;
    this.textField16=textField16;
    this.editField12=editField12;
    this.layoutField11=layoutField11;
    this.textField17=textField17;
    this.editField13=editField13;
    this.layoutField12=layoutField12;
    this.textField18=textField18;
    this.editField14=editField14;
    this.layoutField13=layoutField13;
    this.textField19=textField19;
    this.editField15=editField15;
    this.layoutField14=layoutField14;
    this.layoutField15=layoutField15;
    this.textField20=textField20;
    this.editField16=editField16;
  }

  // The scan result screen's names for the slots, in the layout's id order (fragment_scan_result).
  public ImageView getBack() { return imageField1; }
  /**
   * Each getter returns the field stored by the constructor with no lookup. It returns whatever
   * the subclass passed, null included.
   */
  public LinearLayout getCalcium() { return layoutField1; }
  public TextView getCalciumUnit() { return textField1; }
  public EditText getCalciumUsed() { return editField1; }
  public LinearLayout getCalories() { return layoutField2; }
  public TextView getCaloriesUnit() { return textField2; }
  public EditText getCaloriesUsed() { return editField2; }
  public LinearLayout getCarb() { return layoutField3; }
  public TextView getCarbUnit() { return textField3; }
  public EditText getCarbUsed() { return editField3; }
  public LinearLayout getCholesterol() { return layoutField4; }
  public TextView getCholesterolUnit() { return textField4; }
  public EditText getCholesterolUsed() { return editField4; }
  /**
   * Returns textField5, the lone TextView between the fourth group and the second image.
   */
  public TextView getDone() { return textField5; }
  public ImageView getEdit() { return imageField2; }
  public LinearLayout getFat() { return layoutField5; }
  public TextView getFatUnit() { return textField6; }
  public EditText getFatUsed() { return editField5; }
  public LinearLayout getFiber() { return layoutField6; }
  public TextView getFiberUnit() { return textField7; }
  public EditText getFiberUsed() { return editField6; }
  public ImageView getFoodImage() { return imageField3; }
  public LinearLayout getIron() { return layoutField7; }
  public TextView getIronUnit() { return textField8; }
  public EditText getIronUsed() { return editField7; }
  public LinearLayout getPotassium() { return layoutField8; }
  public TextView getPotassiumUnit() { return textField9; }
  public EditText getPotassiumUsed() { return editField8; }
  public LinearLayout getProtein() { return layoutField9; }
  public TextView getProteinUnit() { return textField10; }
  public EditText getProteinUsed() { return editField9; }
  public LinearLayout getSodium() { return layoutField10; }
  public TextView getSodiumUnit() { return textField11; }
  public EditText getSodiumUsed() { return editField10; }
  /**
   * Returns editField11, an EditText outside any LinearLayout group, which is followed by five
   * lone TextViews.
   */
  public EditText getTitle() { return editField11; }
  /**
   * textField12 to textField16 are consecutive lone TextViews. Getters here cover 12, 13, 15 and
   * 16, and textField14 is reachable only through its field.
   */
  public TextView getCaloriesLabel() { return textField12; }
  public TextView getCarbLabel() { return textField13; }
  public TextView getProteinLabel() { return textField15; }
  public TextView getTotalUnit() { return textField16; }
  public EditText getTotalUsed() { return editField12; }
  public LinearLayout getVitaminA() { return layoutField11; }
  public TextView getVitaminAUnit() { return textField17; }
  public EditText getVitaminAUsed() { return editField13; }
  public LinearLayout getVitaminC() { return layoutField12; }
  public TextView getVitaminCUnit() { return textField18; }
  public EditText getVitaminCUsed() { return editField14; }
  public LinearLayout getVitaminE() { return layoutField13; }
  public TextView getVitaminEUnit() { return textField19; }
  public EditText getVitaminEUsed() { return editField15; }
  /**
   * Returns layoutField14, a LinearLayout with no matching TextView or EditText, unlike its
   * neighbours.
   */
  public LinearLayout getWeight() { return layoutField14; }
  public LinearLayout getZinc() { return layoutField15; }
  public TextView getZincUnit() { return textField20; }
  public EditText getZincUsed() { return editField16; }

  /** The weight row's label, the one view of the layout the slots leave out (slot 7). */
  public TextView getTotalLabel() { return getRoot().findViewById(com.melraria.foodtracker.trackmealpro.R.id.cardFormBindingView7); }
}
