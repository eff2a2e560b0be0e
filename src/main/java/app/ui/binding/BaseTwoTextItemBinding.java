/*
 * Has the same shape as the two-text base: a title and a value text view, held as public final
 * fields set by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class BaseTwoTextItemBinding extends databinding.BindingBase {
  public final TextView titleView;

  public final TextView valueView;

  public BaseTwoTextItemBinding(View _root,
      TextView titleView, TextView valueView) {
    super(_root, 0, null);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
