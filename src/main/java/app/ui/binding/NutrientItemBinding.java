package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of a nutrient row of the selection lists: title, three descriptions, and the amount and
 * delete buttons.
 */
public abstract class NutrientItemBinding extends databinding.BindingBase {
  public final TextView titleView;

  public final TextView description1View;

  public final TextView description2View;

  public final TextView description3View;

  public final View amountView;

  public final View deleteView;

  public NutrientItemBinding(View _root, TextView titleView, TextView description1View,
      TextView description2View, TextView description3View, View amountView, View deleteView) {
    super(_root, 0, null);
    this.titleView = titleView;
    this.description1View = description1View;
    this.description2View = description2View;
    this.description3View = description3View;
    this.amountView = amountView;
    this.deleteView = deleteView;
  }
}
