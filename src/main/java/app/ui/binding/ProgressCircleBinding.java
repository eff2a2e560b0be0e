/*
 * Keeps the views of a progress layout: one CircleProgressBar6, a title TextView and a
 * FrameLayout, plus four CircleProgressBar7 circles, each with an icon and a label. The
 * constructor gives the root to BindingBase with 0 and null and stores every argument in the field
 * of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar6;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar7;

import databinding.BindingBase;

public abstract class ProgressCircleBinding extends BindingBase {
    /**
     * Arguments are grouped by type rather than by circle, yet they share numbers:
     * ProgressCircleBindingImpl fills iconOne, circleOne and labelOne from the neighbouring slots
     * 7, 6 and 8.
     */
    public ProgressCircleBinding(View root, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, FrameLayout frameLayout, TextView titleText, CircleProgressBar6 mainCircle, CircleProgressBar7 circleOne, CircleProgressBar7 circleTwo, CircleProgressBar7 circleThree, CircleProgressBar7 circleFour, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(root, 0, null);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.mainCircle = mainCircle;
        this.circleOne = circleOne;
        this.circleTwo = circleTwo;
        this.circleThree = circleThree;
        this.circleFour = circleFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    /**
     * The four icons share a type, so swapping two in the caller still compiles.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final FrameLayout frameLayout;
    public final TextView titleText;
    public final CircleProgressBar6 mainCircle;
    public final CircleProgressBar7 circleOne;
    public final CircleProgressBar7 circleTwo;
    public final CircleProgressBar7 circleThree;
    public final CircleProgressBar7 circleFour;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
}
