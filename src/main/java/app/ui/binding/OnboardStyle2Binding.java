package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import databinding.BindingBase;

/**
 * Views of the style-2 onboarding host: back, progress bar, start card and the target-weight banner.
 */
public abstract class OnboardStyle2Binding extends BindingBase {

    public final ImageView back;
    public final ImageView fadeView;
    public final ImageView image;
    public final FrameLayout layoutProgress;
    public final LinearProgressIndicator loadingProgress;
    public final MaterialCardView start;
    public final LinearLayout targetWeigthBackground;
    public final TextView taiGet;

    public OnboardStyle2Binding(View root, ImageView back, ImageView fadeView, ImageView image, FrameLayout layoutProgress, LinearProgressIndicator loadingProgress, MaterialCardView start, LinearLayout targetWeigthBackground, TextView taiGet) {
        super(root, 0, null);
        this.back = back;
        this.fadeView = fadeView;
        this.image = image;
        this.layoutProgress = layoutProgress;
        this.loadingProgress = loadingProgress;
        this.start = start;
        this.targetWeigthBackground = targetWeigthBackground;
        this.taiGet = taiGet;
    }
}
