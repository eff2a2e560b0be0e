/*
 * Keeps a single text view as a public final field, set once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class BaseTextBinding extends databinding.BindingBase {
  public final TextView titleView;

  public BaseTextBinding(View _root,
      TextView titleView) {
    super(_root, 0, null);
    this.titleView = titleView;
  }
}
