package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/** Binding of a one-text row, e.g. the add row at the end of a selection list. */
public abstract class SingleTextBaseBinding extends databinding.BindingBase {
  public final TextView titleView;

  public SingleTextBaseBinding(View _root, TextView titleView) {
    super(_root, 0, null);
    this.titleView = titleView;
  }
}
