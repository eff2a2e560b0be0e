package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.R;

/** Binding of layout meal_item: its views found by id under the root. */
public final class MealItemBindingImpl extends MealItemBinding {
  public long mDirtyFlags = -1;

  public MealItemBindingImpl(View root) {
    super(root, (TextView) root.findViewById(R.id.titleView), (TextView) root.findViewById(R.id.nameView),
        (TextView) root.findViewById(R.id.description1View), (TextView) root.findViewById(R.id.caloriesView),
        (ImageView) root.findViewById(R.id.selectionView), root.findViewById(R.id.deleteView));
    root.setTag(null);
    setRootTag(root);
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
}
