/*
 * Concrete binding over FrameGridBaseBinding whose public constructor takes the fourteen frames
 * directly and passes them up unchanged. It has no slot array, tag handling or initial binding
 * pass. It also keeps a 21-entry idIndexMap and a dirty-flag field that executeBindings clears and
 * hasPendingBindings tests, both under the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameGridBinding extends FrameGridBaseBinding 
{
  /**
   * Has no initializer, so it starts at 0, and hasPendingBindings returns false until the field is
   * set nonzero.
   */
  public long  mDirtyFlags;

  /**
   * Assigns slots 1 through 21, in the order the entries are put.
   */
  public static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  static 
  {
    idIndexMap.put(2131362018, 1);
    idIndexMap.put(2131362019, 2);
    idIndexMap.put(2131362770, 3);
    idIndexMap.put(2131362030, 4);
    idIndexMap.put(2131362031, 5);
    idIndexMap.put(2131363265, 6);
    idIndexMap.put(2131362032, 7);
    idIndexMap.put(2131362033, 8);
    idIndexMap.put(2131363361, 9);
    idIndexMap.put(2131362028, 10);
    idIndexMap.put(2131362029, 11);
    idIndexMap.put(2131363212, 12);
    idIndexMap.put(2131362014, 13);
    idIndexMap.put(2131362015, 14);
    idIndexMap.put(2131362367, 15);
    idIndexMap.put(2131362021, 16);
    idIndexMap.put(2131362022, 17);
    idIndexMap.put(2131363028, 18);
    idIndexMap.put(2131362023, 19);
    idIndexMap.put(2131362024, 20);
    idIndexMap.put(2131363154, 21);
  }

  public FrameGridBinding(@androidx.annotation.NonNull View root, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, FrameLayout frame5, FrameLayout frame6, FrameLayout frame7, FrameLayout frame8, FrameLayout frame9, FrameLayout frame10, FrameLayout frame11, FrameLayout frame12, FrameLayout frame13, FrameLayout frame14) 
  {
    super(root, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10, frame11, frame12, frame13, frame14);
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
