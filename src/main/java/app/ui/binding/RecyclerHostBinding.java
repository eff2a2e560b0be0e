/*
 * Binds a 2-slot view table whose only key fills slot 1 with the RecyclerView handed to
 * RecyclerBinding; slot 0 is the root LinearLayout, whose tag is cleared. The constructor then
 * marks one pending change, which executeBindings clears and hasPendingBindings reports.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHostBinding extends RecyclerBinding 
{
  public static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  public long  mDirtyFlags=-1L;

  static 
  {
    idIndexMap.put(2131362998, 1);
  }

  public RecyclerHostBinding(@androidx.annotation.NonNull View root) 
  {
    this(root, mapBindings(root, 2, idIndexMap));
  }

  // The layout's views are mapped once and handed on by index
  private RecyclerHostBinding(View root, Object[] bindings) 
  {
    // RecyclerBinding takes the RecyclerView first and the root second.
    super((RecyclerView)bindings[1]
      ,root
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
