package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.R;

/** Binding of layout activity_rating (the rating dialog): title, five stars, rate and exit. */
public final class RatingBinding extends databinding.BindingBase {
  public long mDirtyFlags = -1;

  public final TextView title;

  public final ImageView star1;

  public final ImageView star2;

  public final ImageView star3;

  public final ImageView star4;

  public final ImageView star5;

  public final TextView rate;

  public final TextView exit;

  public RatingBinding(View root) {
    super(root, 0, null);
    this.title = root.findViewById(R.id.title);
    this.star1 = root.findViewById(R.id.star1);
    this.star2 = root.findViewById(R.id.star2);
    this.star3 = root.findViewById(R.id.star3);
    this.star4 = root.findViewById(R.id.star4);
    this.star5 = root.findViewById(R.id.star5);
    this.rate = root.findViewById(R.id.rate);
    this.exit = root.findViewById(R.id.exit);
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
