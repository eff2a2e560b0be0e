package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class AbstractLottieItemBinding extends BindingBase {
    public final ImageView iconView;
    public final LottieAnimationView animationView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    /**
     * Parameter order differs from field order: the first LinearLayout becomes leftLayout and the
     * last becomes rightLayout. Swapping them at a call site still compiles.
     */
    public AbstractLottieItemBinding(View root, LinearLayout layout0, ImageView image0, LottieAnimationView lav, LinearLayout right) {
        super(root, 0, null);
        leftLayout = layout0;
        iconView = image0;
        animationView = lav;
        rightLayout = right;
    }
}
