package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Views of a camera card screen: back, capture card, flash, loading animation and hint.
 */
public abstract class CardBaseBinding extends BindingBase {

    public final ImageView back;
    public final TextView tvTitle;
    public final ImageView imgPreview;
    public final MaterialCardView cardCapture;
    public final LinearLayout layoutControls;
    public final LottieAnimationView loading;
    public final ImageView imgFlash;
    public final TextView tvHint;

    public CardBaseBinding(View root, ImageView back, TextView tvTitle, ImageView imgPreview, MaterialCardView cardCapture, LinearLayout layoutControls, LottieAnimationView loading, ImageView imgFlash, TextView tvHint) {
        super(root, 0, null);
        this.back = back;
        this.tvTitle = tvTitle;
        this.imgPreview = imgPreview;
        this.cardCapture = cardCapture;
        this.layoutControls = layoutControls;
        this.loading = loading;
        this.imgFlash = imgFlash;
        this.tvHint = tvHint;
    }

    /** The scan loading screen's premium badge (the imgFlash slot). */
    public ImageView getPremium() {
        return imgFlash;
    }

    /** The scan loading screen's title (tvTitle). */
    public TextView getTitle() {
        return tvTitle;
    }

    /** The scan loading screen's description (the tvHint slot). */
    public TextView getDescription() {
        return tvHint;
    }

    /** The scan loading screen's result panel: the row holding its title and description. */
    public View getLayoutResult() {
        return (View) tvTitle.getParent();
    }

    /** The scan loading screen's photo (imgPreview). */
    public ImageView getImage() {
        return imgPreview;
    }
}
