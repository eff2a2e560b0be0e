/*
 * Keeps five views of one layout, an image, a plain View, a row layout and two text views, as
 * public final fields that a subclass fills once in its constructor, while the base receives the
 * root with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseFiveViewBinding extends databinding.BindingBase {
  public final ImageView imageView;

  public final View dividerView;

  public final LinearLayout rowLayout;

  public final TextView titleView;

  public final TextView valueView;

  public BaseFiveViewBinding(View _root,
      ImageView imageView, View dividerView, LinearLayout rowLayout, TextView titleView,
      TextView valueView) {
    super(_root, 0, null);
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.rowLayout = rowLayout;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
