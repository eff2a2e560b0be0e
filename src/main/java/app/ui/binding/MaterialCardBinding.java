/*
 * Binds a 9-slot view table for CardBaseBinding; idIndexMap fills slots 1 to 8. The private
 * constructor passes all eight, including a MaterialCardView and a LottieAnimationView, then
 * clears the root LinearLayout's tag and marks one pending change. executeBindings clears the flag
 * and hasPendingBindings tests it, both synchronized on the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding extends CardBaseBinding 
{
  /**
   * Slot numbers are local to each table: a key placed in slot 7 here also appears in
   * CardFormBinding, where it sits in slot 5.
   */
  public static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  public long  mDirtyFlags=-1L;

  static 
  {
    idIndexMap.put(2131361990, 1);
    idIndexMap.put(2131362942, 2);
    idIndexMap.put(2131362484, 3);
    idIndexMap.put(2131362436, 4);
    idIndexMap.put(2131362495, 5);
    idIndexMap.put(2131362534, 6);
    idIndexMap.put(2131363216, 7);
    idIndexMap.put(2131362203, 8);
  }

  public MaterialCardBinding(@androidx.annotation.NonNull View root) 
  {
    this(root, mapBindings(root, 9, idIndexMap));
  }

  // The layout's views are mapped once and handed on by index
  private MaterialCardBinding(View root, Object[] bindings) 
  {
    super(root
      ,(ImageView)bindings[1]
      ,(TextView)bindings[8]
      ,(ImageView)bindings[4]
      ,(MaterialCardView)bindings[3]
      ,(LinearLayout)bindings[5]
      ,(LottieAnimationView)bindings[6]
      ,(ImageView)bindings[2]
      ,(TextView)bindings[7]
      );
    ((LinearLayout)bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) 
    {
      mDirtyFlags=0x1L;
    }
    executePendingBindings();
  }

  @Override
  public void executeBindings() 
  {
    synchronized (this) 
    {
      mDirtyFlags=0L;
    }
  }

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
