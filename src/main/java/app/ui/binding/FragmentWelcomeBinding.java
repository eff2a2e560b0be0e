package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Views of the welcome screen: animation, start card and title.
 */
public abstract class FragmentWelcomeBinding extends BindingBase {

    public final FrameLayout frameAnimation;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutTop;
    public final FrameLayout frameAd;
    public final FrameLayout frameContent;
    public final MaterialCardView start;
    public final TextView tvTitle;
    public final LottieAnimationView lottieView;

    public FragmentWelcomeBinding(View root, FrameLayout frameAnimation, LinearLayout layoutBottom, LinearLayout layoutTop, FrameLayout frameAd, FrameLayout frameContent, MaterialCardView start, TextView tvTitle, LottieAnimationView lottieView) {
        super(root, 0, null);
        this.frameAnimation = frameAnimation;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.frameAd = frameAd;
        this.frameContent = frameContent;
        this.start = start;
        this.tvTitle = tvTitle;
        this.lottieView = lottieView;
    }
}
