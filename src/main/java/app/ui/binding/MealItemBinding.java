package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of a meal row of the selection lists: title, name, description, calories, the selection
 * flag and the delete button.
 */
public abstract class MealItemBinding extends databinding.BindingBase {
  public final TextView titleView;

  public final TextView nameView;

  public final TextView description1View;

  public final TextView caloriesView;

  public final ImageView selectionView;

  public final View deleteView;

  public MealItemBinding(View _root, TextView titleView, TextView nameView,
      TextView description1View, TextView caloriesView, ImageView selectionView, View deleteView) {
    super(_root, 0, null);
    this.titleView = titleView;
    this.nameView = nameView;
    this.description1View = description1View;
    this.caloriesView = caloriesView;
    this.selectionView = selectionView;
    this.deleteView = deleteView;
  }
}
