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
    public final LinearLayout wLayoutTitle;
    public final LinearLayout wIntroLayout;
    public final FrameLayout frameAd;
    public final FrameLayout frameContent;
    public final MaterialCardView start;
    public final TextView tvTitle;
    public final LottieAnimationView wLottie;

    public FragmentWelcomeBinding(View root, FrameLayout frameAnimation, LinearLayout wLayoutTitle, LinearLayout wIntroLayout, FrameLayout frameAd, FrameLayout frameContent, MaterialCardView start, TextView tvTitle, LottieAnimationView wLottie) {
        super(root, 0, null);
        this.frameAnimation = frameAnimation;
        this.wLayoutTitle = wLayoutTitle;
        this.wIntroLayout = wIntroLayout;
        this.frameAd = frameAd;
        this.frameContent = frameContent;
        this.start = start;
        this.tvTitle = tvTitle;
        this.wLottie = wLottie;
    }
}
