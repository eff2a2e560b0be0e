/*
 * Binds a 57-slot view table for a form layout. The public constructor has mapBindings fill an
 * array from idIndexMap. The private constructor casts slots into the 54 views that
 * FormFieldsBinding stores, clears the tag of the root LinearLayout in slot 0 and marks one
 * pending change. mDirtyFlags, guarded by synchronizing on the instance, is the only state here.
 * executeBindings sets nothing on the views and only clears that flag, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardFormBinding extends FormFieldsBinding 
{
  /**
   * Maps each integer key to a slot of the bindings array. The slots run from 1 to 56, one below
   * the 57 passed to mapBindings, and the constructor reads slot 0 as the root LinearLayout.
   */
  public static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  /**
   * Field initializers run after the superclass constructor returns, so during that call this
   * field reads 0. It then becomes -1, and the constructor body overwrites it with 1.
   */
  public long  mDirtyFlags=-1L;

  static 
  {
    idIndexMap.put(2131361990, 1);
    idIndexMap.put(2131362244, 2);
    idIndexMap.put(2131362484, 3);
    idIndexMap.put(2131362436, 4);
    idIndexMap.put(2131363216, 5);
    idIndexMap.put(2131363367, 6);
    idIndexMap.put(2131363232, 7);
    idIndexMap.put(2131363247, 8);
    idIndexMap.put(2131363246, 9);
    idIndexMap.put(2131362076, 10);
    idIndexMap.put(2131363220, 11);
    idIndexMap.put(2131362086, 12);
    idIndexMap.put(2131362085, 13);
    idIndexMap.put(2131362091, 14);
    idIndexMap.put(2131363221, 15);
    idIndexMap.put(2131362093, 16);
    idIndexMap.put(2131362092, 17);
    idIndexMap.put(2131362988, 18);
    idIndexMap.put(2131363227, 19);
    idIndexMap.put(2131362990, 20);
    idIndexMap.put(2131362989, 21);
    idIndexMap.put(2131362325, 22);
    idIndexMap.put(2131363224, 23);
    idIndexMap.put(2131362327, 24);
    idIndexMap.put(2131362326, 25);
    idIndexMap.put(2131362116, 26);
    idIndexMap.put(2131362118, 27);
    idIndexMap.put(2131362117, 28);
    idIndexMap.put(2131363108, 29);
    idIndexMap.put(2131363110, 30);
    idIndexMap.put(2131363109, 31);
    idIndexMap.put(2131362331, 32);
    idIndexMap.put(2131362333, 33);
    idIndexMap.put(2131362332, 34);
    idIndexMap.put(2131363346, 35);
    idIndexMap.put(2131363348, 36);
    idIndexMap.put(2131363347, 37);
    idIndexMap.put(2131363349, 38);
    idIndexMap.put(2131363351, 39);
    idIndexMap.put(2131363350, 40);
    idIndexMap.put(2131363352, 41);
    idIndexMap.put(2131363354, 42);
    idIndexMap.put(2131363353, 43);
    idIndexMap.put(2131362071, 44);
    idIndexMap.put(2131362073, 45);
    idIndexMap.put(2131362072, 46);
    idIndexMap.put(2131362451, 47);
    idIndexMap.put(2131362453, 48);
    idIndexMap.put(2131362452, 49);
    idIndexMap.put(2131362936, 50);
    idIndexMap.put(2131362938, 51);
    idIndexMap.put(2131362937, 52);
    idIndexMap.put(2131363390, 53);
    idIndexMap.put(2131363392, 54);
    idIndexMap.put(2131363391, 55);
    idIndexMap.put(2131362228, 56);
  }

  public CardFormBinding(@androidx.annotation.NonNull View root) 
  {
    this(root, mapBindings(root, 57, idIndexMap));
  }

  // The layout's views are mapped once and handed on by index
  private CardFormBinding(View root, Object[] bindings) 
  {
    // Arguments follow FormFieldsBinding's parameter order, not slot order, and slots 3 and 7 are
    // not handed on. A slot holding a view of another type throws ClassCastException at its cast,
    // while a null slot passes through as null.
    super(root
      ,(ImageView)bindings[1]
      ,(LinearLayout)bindings[44]
      ,(TextView)bindings[46]
      ,(EditText)bindings[45]
      ,(LinearLayout)bindings[10]
      ,(TextView)bindings[13]
      ,(EditText)bindings[12]
      ,(LinearLayout)bindings[14]
      ,(TextView)bindings[17]
      ,(EditText)bindings[16]
      ,(LinearLayout)bindings[26]
      ,(TextView)bindings[28]
      ,(EditText)bindings[27]
      ,(TextView)bindings[56]
      ,(ImageView)bindings[2]
      ,(LinearLayout)bindings[22]
      ,(TextView)bindings[25]
      ,(EditText)bindings[24]
      ,(LinearLayout)bindings[32]
      ,(TextView)bindings[34]
      ,(EditText)bindings[33]
      ,(ImageView)bindings[4]
      ,(LinearLayout)bindings[47]
      ,(TextView)bindings[49]
      ,(EditText)bindings[48]
      ,(LinearLayout)bindings[50]
      ,(TextView)bindings[52]
      ,(EditText)bindings[51]
      ,(LinearLayout)bindings[18]
      ,(TextView)bindings[21]
      ,(EditText)bindings[20]
      ,(LinearLayout)bindings[29]
      ,(TextView)bindings[31]
      ,(EditText)bindings[30]
      ,(EditText)bindings[5]
      ,(TextView)bindings[11]
      ,(TextView)bindings[15]
      ,(TextView)bindings[23]
      ,(TextView)bindings[19]
      ,(TextView)bindings[9]
      ,(EditText)bindings[8]
      ,(LinearLayout)bindings[35]
      ,(TextView)bindings[37]
      ,(EditText)bindings[36]
      ,(LinearLayout)bindings[38]
      ,(TextView)bindings[40]
      ,(EditText)bindings[39]
      ,(LinearLayout)bindings[41]
      ,(TextView)bindings[43]
      ,(EditText)bindings[42]
      ,(LinearLayout)bindings[6]
      ,(LinearLayout)bindings[53]
      ,(TextView)bindings[55]
      ,(EditText)bindings[54]
      );
    ((LinearLayout)bindings[0]).setTag(null);
    setRootTag(root);
    // Setting the flag to 1 under the lock makes hasPendingBindings return true until
    // executeBindings clears it.
    synchronized (this) 
    {
      mDirtyFlags=0x1L;
    }
    executePendingBindings();
  }

  /**
   * Clears the dirty flags under the same lock that hasPendingBindings uses and updates no view,
   * so a call only resets pending state; for example, the flag of 1 left by the constructor
   * becomes 0.
   */
  @Override
  public void executeBindings() 
  {
    synchronized (this) 
    {
      mDirtyFlags=0L;
    }
  }

  /**
   * Reads the flags under the instance lock so the read cannot interleave with executeBindings.
   * Any nonzero value, including the initializer's -1 or the constructor's 1, counts as pending.
   */
  @Override
  public boolean hasPendingBindings() 
  {
    synchronized (this) 
    {
      if (mDirtyFlags!=0L) 
      {
        return true;
      }
    }
    return false;
  }
}
