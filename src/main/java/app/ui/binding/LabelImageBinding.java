/*
 * Binds a 5-slot view table to TextImageBinding, passing slot 3 as titleText, slot 1 as iconImage
 * and slot 4 as subtitleText. Unlike CardFormBinding and its siblings, its root in slot 0 is a
 * FrameLayout, which is kept in rootFrame. Dirty-flag handling matches theirs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class LabelImageBinding extends TextImageBinding 
{
  
  public static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  public long mDirtyFlags=-1L;
  /**
   * Assigned after super returns, from slot 0, which must hold a FrameLayout or the cast throws
   * ClassCastException.
   */
  public final FrameLayout rootFrame;

  static 
  {
    idIndexMap.put(2131362129, 1);
    idIndexMap.put(2131362203, 2);
    idIndexMap.put(2131361950, 3);
    idIndexMap.put(2131362229, 4);
  }

  public LabelImageBinding(@androidx.annotation.NonNull View root) 
  {
    this(root, mapBindings(root, 5, idIndexMap));
  }

  // The layout's views are mapped once and handed on by index
  private LabelImageBinding(View root, Object[] bindings) 
  {
    super(root
       ,(TextView)bindings[3]
       ,(ImageView)bindings[1]
       ,(TextView)bindings[4]
       );
    this.rootFrame=(FrameLayout)bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    synchronized (this) 
    {
      mDirtyFlags=1L;
    }
    executePendingBindings();
  }

  @Override
  public void executeBindings() 
  {
    synchronized (this) 
    {
      mDirtyFlags=0;
    }
  }

  @Override
  public boolean hasPendingBindings() 
  {
    synchronized (this) 
    {
      if (mDirtyFlags!=0)
      {
        return true;
      }
    }
    return false;
  }
}
