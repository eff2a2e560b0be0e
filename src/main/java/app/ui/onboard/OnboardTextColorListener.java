package app.ui.onboard;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.ui.binding.ProgressCircleBinding;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_13.Onboard13Style2Fragment;

/**
 * Gives a step's label on the calculator page the colour its animator is at: index 0 step one,
 * 1 step two, any other step three.
 */
public final class OnboardTextColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Onboard13Style2Fragment fragment;
    public final int index;

    public OnboardTextColorListener(Onboard13Style2Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!fragment.isAdded()) {
            return;
        }
        ProgressCircleBinding binding = (ProgressCircleBinding) fragment.getBinding();
        TextView label = index == 0 ? binding.labelOne : index == 1 ? binding.labelTwo : binding.labelThree;
        label.setTextColor((Integer) animation.getAnimatedValue());
    }
}
