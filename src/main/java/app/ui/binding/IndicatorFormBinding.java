/*
 * Binds a 10-slot view table; idIndexMap fills slots 1 to 9. The private constructor casts seven
 * of them to the images, frame, edit text, layout, progress indicator and RecyclerView that
 * FragmentAddFoodRecipeBinding takes. It then clears the root LinearLayout's tag and marks one
 * pending change. executeBindings clears the dirty flag and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class IndicatorFormBinding extends FragmentAddFoodRecipeBinding 
{
  public static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  public long  mDirtyFlags=-1L;

  static 
  {
    idIndexMap.put(2131361990, 1);
    idIndexMap.put(2131363046, 2);
    idIndexMap.put(2131362249, 3);
    idIndexMap.put(2131362124, 4);
    idIndexMap.put(2131362155, 5);
    idIndexMap.put(2131363000, 6);
    idIndexMap.put(2131362534, 7);
    idIndexMap.put(2131362256, 8);
    idIndexMap.put(2131362259, 9);
  }

  public IndicatorFormBinding(@androidx.annotation.NonNull View root) 
  {
    this(root, mapBindings(root, 10, idIndexMap));
  }

  // The layout's views are mapped once and handed on by index
  private IndicatorFormBinding(View root, Object[] bindings) 
  {
    // Slots go in the superclass's parameter order: slot 8 (LinearLayout) comes before slot 7
    // (CircularProgressIndicator), and slot 6 (RecyclerView) comes last. A view of another type in
    // any slot fails its cast with ClassCastException.
    super(root
      ,(ImageView)bindings[1]
      ,(ImageView)bindings[4]
      ,(FrameLayout)bindings[5]
      ,(EditText)bindings[3]
      ,(LinearLayout)bindings[8]
      ,(CircularProgressIndicator)bindings[7]
      ,(RecyclerView)bindings[6]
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
