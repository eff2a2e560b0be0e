/*
 * Holds five frame views of one layout as public final fields, set once by a subclass constructor
 * that has already looked them up; the base receives only the root, with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseFiveFrameBinding extends databinding.BindingBase {
  public final FrameLayout bottomFrame;

  public final FrameLayout centerFrame;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final FrameLayout topFrame;

  public BaseFiveFrameBinding(View _root,
      FrameLayout bottomFrame, FrameLayout centerFrame,
      FrameLayout leftFrame, FrameLayout rightFrame,
      FrameLayout topFrame) {
    super(_root, 0, null);
    this.bottomFrame = bottomFrame;
    this.centerFrame = centerFrame;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.topFrame = topFrame;
  }
}
