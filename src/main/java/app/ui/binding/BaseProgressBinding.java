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
 * Views of the onboarding host: back, progress bar, start card and the target-weight banner.
 */
public abstract class BaseProgressBinding extends BindingBase {

    public final ImageView back;
    public final ImageView fadeView;
    public final FrameLayout layoutProgress;
    public final LinearProgressIndicator loadingProgress;
    public final MaterialCardView start;
    public final TextView taiGet;
    public final LinearLayout targetWeigthBackground;

    public BaseProgressBinding(View root, ImageView back, ImageView fadeView, FrameLayout layoutProgress, LinearProgressIndicator loadingProgress, MaterialCardView start, TextView taiGet, LinearLayout targetWeigthBackground) {
        super(root, 0, null);
        this.back = back;
        this.fadeView = fadeView;
        this.layoutProgress = layoutProgress;
        this.loadingProgress = loadingProgress;
        this.start = start;
        this.taiGet = taiGet;
        this.targetWeigthBackground = targetWeigthBackground;
    }
}
