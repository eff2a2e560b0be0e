/*
 * Binds a 19-slot view table. mapBindings fills the slots from idIndexMap, and the private
 * constructor passes twelve ImageViews and six TextViews to NotificationSettingBinding, clears the
 * tag of the root LinearLayout in slot 0 and marks one pending change. executeBindings only clears
 * the dirty flag and hasPendingBindings tests it, both synchronized on the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageGridBinding extends NotificationSettingBinding 
{
  /**
   * Keys map to slots 1 to 18. The first key is the same one that fills slot 1, read as an
   * ImageView, in CardFormBinding, IndicatorFormBinding, IndicatorListBinding and
   * MaterialCardBinding.
   */
  public static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  public long  mDirtyFlags=-1L;

  static 
  {
    idIndexMap.put(2131361990, 1);
    idIndexMap.put(2131363223, 2);
    idIndexMap.put(2131363167, 3);
    idIndexMap.put(2131363219, 4);
    idIndexMap.put(2131363159, 5);
    idIndexMap.put(2131363161, 6);
    idIndexMap.put(2131363225, 7);
    idIndexMap.put(2131363166, 8);
    idIndexMap.put(2131363163, 9);
    idIndexMap.put(2131363229, 10);
    idIndexMap.put(2131363168, 11);
    idIndexMap.put(2131363164, 12);
    idIndexMap.put(2131363222, 13);
    idIndexMap.put(2131363160, 14);
    idIndexMap.put(2131363162, 15);
    idIndexMap.put(2131363233, 16);
    idIndexMap.put(2131363170, 17);
    idIndexMap.put(2131363165, 18);
  }

  public ImageGridBinding(@androidx.annotation.NonNull View root) 
  {
    this(root, mapBindings(root, 19, idIndexMap));
  }

  // The layout's views are mapped once and handed on by index
  private ImageGridBinding(View root, Object[] bindings) 
  {
    // Every slot from 1 to 18 is passed exactly once, images first and texts last. The argument
    // order, not the slot order, decides which superclass field each view lands in.
    super(root
      ,(ImageView)bindings[1]
      ,(ImageView)bindings[5]
      ,(ImageView)bindings[14]
      ,(ImageView)bindings[6]
      ,(ImageView)bindings[15]
      ,(ImageView)bindings[9]
      ,(ImageView)bindings[12]
      ,(ImageView)bindings[18]
      ,(ImageView)bindings[8]
      ,(ImageView)bindings[3]
      ,(ImageView)bindings[11]
      ,(ImageView)bindings[17]
      ,(TextView)bindings[4]
      ,(TextView)bindings[13]
      ,(TextView)bindings[2]
      ,(TextView)bindings[7]
      ,(TextView)bindings[10]
      ,(TextView)bindings[16]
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
