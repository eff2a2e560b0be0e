/*
 * Abstract holder for a layout with a LinearLayout, an ImageView, a LottieAnimationView and six
 * TextViews. It only keeps the references a subclass passes in, and it writes no view state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class LottieBaseBinding extends BindingBase {
    public final LottieAnimationView animationView;
    public final TextView captionText;
    public final ImageView iconImage;
    public final TextView detailText;
    public final TextView footerText;
    /**
     * Passed separately from the root view, so it can be an inner layout rather than the root
     * itself.
     */
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The six TextViews fill title, subtitle, value, detail, caption and footer in that order, so
     * a subclass must pass them in the same sequence.
     */
    public LottieBaseBinding(View view, LinearLayout linearLayout, ImageView imageView, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(view, 0, null);
        this.rootLayout = linearLayout;
        this.iconImage = imageView;
        this.animationView = lottieAnimationView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.detailText = textView4;
        this.captionText = textView5;
        this.footerText = textView6;
    }
}
