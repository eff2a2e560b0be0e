package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.R;

/** Binding of layout nutrient_item: its views found by id under the root. */
public final class NutrientItemBindingImpl extends NutrientItemBinding {
  public long mDirtyFlags = -1;

  public NutrientItemBindingImpl(View root) {
    super(root, (TextView) root.findViewById(R.id.titleView), (TextView) root.findViewById(R.id.description1View),
        (TextView) root.findViewById(R.id.description2View), (TextView) root.findViewById(R.id.description3View),
        root.findViewById(R.id.amountView), root.findViewById(R.id.deleteView));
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
