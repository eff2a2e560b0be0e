package included;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melraria.foodtracker.trackmealpro.R;

/**
 * Binding of the discount card included in the home screen: the price and discount texts and the
 * hours, minutes and seconds of the countdown.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvDiscountPercent;
    public final TextView tvHours;
    public final TextView tvMinutes;
    public final TextView tvPriceDescription;
    public final TextView tvSeconds;

    private IncludedLayoutBinding(View rootView, TextView tvDiscountPercent, TextView tvHours,
                                  TextView tvMinutes, TextView tvPriceDescription, TextView tvSeconds) {
        this.rootView = rootView;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.tvPriceDescription = tvPriceDescription;
        this.tvSeconds = tvSeconds;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the included card's views. Throws NullPointerException naming the first missing view.
     */
    public static IncludedLayoutBinding bind(View rootView) {
        int[] ids = {R.id.tvDiscountPercent, R.id.tvHours, R.id.tvMinutes, R.id.tvPriceDescription, R.id.tvSeconds};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new IncludedLayoutBinding(rootView, views[0], views[1], views[2], views[3], views[4]);
    }
}
