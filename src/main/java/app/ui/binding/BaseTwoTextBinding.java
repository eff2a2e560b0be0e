/*
 * Keeps a title and a value text view as public final fields, set once when a subclass constructor
 * passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class BaseTwoTextBinding extends databinding.BindingBase {
  public final TextView titleView;

  public final TextView valueView;

  public BaseTwoTextBinding(View _root,
      TextView titleView, TextView valueView) {
    super(_root, 0, null);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
