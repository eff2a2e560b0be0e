/*
 * Keeps an icon image and three text views of one layout as public final fields, set once by a
 * subclass constructor that has already looked them up, and passes the root on to the base.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseFourViewBinding extends databinding.BindingBase {
  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  public BaseFourViewBinding(View _root,
      ImageView iconView, TextView subtitleView, TextView titleView,
      TextView valueView) {
    super(_root, 0, null);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
