package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class AbstractLottieItemBinding extends BindingBase {
    public final ImageView more;
    public final LottieAnimationView premium;
    public final LinearLayout calories;
    public final LinearLayout weight;

    /**
     * The report tab's cards: the premium badge, "more" (settings), weight progress and calories
     * overview. Parameter order differs from field order: the first LinearLayout becomes calories
     * and the last becomes weight. Swapping them at a call site still compiles.
     */
    public AbstractLottieItemBinding(View root, LinearLayout layout0, ImageView image0, LottieAnimationView lav, LinearLayout right) {
        super(root, 0, null);
        calories = layout0;
        more = image0;
        premium = lav;
        weight = right;
    }
}
