/*
 * Stores fourteen FrameLayouts as public final fields, assigned once by the constructor from its
 * parameters in the same order. The root goes to the superclass with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import databinding.BindingBase;

public abstract class FrameGridBaseBinding extends BindingBase 
{

  public final FrameLayout frame1;
  public final FrameLayout frame2;
  public final FrameLayout frame3;
  public final FrameLayout frame4;
  public final FrameLayout frame5;
  public final FrameLayout frame6;
  public final FrameLayout frame7;
  public final FrameLayout frame8;
  public final FrameLayout frame9;
  public final FrameLayout frame10;
  public final FrameLayout frame11;
  public final FrameLayout frame12;
  public final FrameLayout frame13;
  public final FrameLayout frame14;

  /**
   * Views are positional: the caller's first FrameLayout becomes frame1, and so on. A null
   * argument is stored as null without a check.
   */
  public FrameGridBaseBinding(@androidx.annotation.NonNull View root, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, FrameLayout frame5, FrameLayout frame6, FrameLayout frame7, FrameLayout frame8, FrameLayout frame9, FrameLayout frame10, FrameLayout frame11, FrameLayout frame12, FrameLayout frame13, FrameLayout frame14) 
  {
    
    super(root, 0, null);
    // The fields are final, so the frames can be set only here.
    this.frame1=frame1;
    this.frame2=frame2;
    this.frame3=frame3;
    this.frame4=frame4;
    this.frame5=frame5;
    this.frame6=frame6;
    this.frame7=frame7;
    this.frame8=frame8;
    this.frame9=frame9;
    this.frame10=frame10;
    this.frame11=frame11;
    this.frame12=frame12;
    this.frame13=frame13;
    this.frame14=frame14;
  }
}
