/*
 * Binds an 11-slot view table for IndicatorBaseBinding. The public constructor maps the layout
 * through idIndexMap, and the private one casts eight slots to views, clears the tag of the root
 * LinearLayout in slot 0 and marks one pending change. executeBindings clears the dirty flag and
 * hasPendingBindings tests it, each under the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class IndicatorListBinding extends IndicatorBaseBinding 
{
  /**
   * The first nine entries repeat IndicatorFormBinding's table key for key and slot for slot; the
   * tenth adds a key for slot 10.
   */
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
    idIndexMap.put(2131362174, 10);
  }

  public IndicatorListBinding(@androidx.annotation.NonNull View root) 
  {
    this(root, mapBindings(root, 11, idIndexMap));
  }

  // The layout's views are mapped once and handed on by index
  private IndicatorListBinding(View root, Object[] bindings) 
  {
    // Slot 10 goes in fourth place as a LinearLayout, and the remaining slots keep the order used
    // in IndicatorFormBinding.
    super(root
      ,(ImageView)bindings[1]
      ,(ImageView)bindings[4]
      ,(FrameLayout)bindings[5]
      ,(LinearLayout)bindings[10]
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
