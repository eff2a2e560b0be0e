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
 * Views of the onboarding host (style 1): the toolbar with back and the progress bar, the start
 * card in its bottom layout, the end-of-onboarding background and the last page's start-now button.
 */
public abstract class BaseProgressBinding extends BindingBase {

    public final ImageView back;
    public final ImageView bgEndOnboard;
    public final FrameLayout layoutStart;
    public final LinearProgressIndicator progress;
    public final MaterialCardView start;
    public final TextView startNow;
    public final LinearLayout toolbar;

    public BaseProgressBinding(View root, ImageView back, ImageView bgEndOnboard, FrameLayout layoutStart, LinearProgressIndicator progress, MaterialCardView start, TextView startNow, LinearLayout toolbar) {
        super(root, 0, null);
        this.back = back;
        this.bgEndOnboard = bgEndOnboard;
        this.layoutStart = layoutStart;
        this.progress = progress;
        this.start = start;
        this.startNow = startNow;
        this.toolbar = toolbar;
    }
}
