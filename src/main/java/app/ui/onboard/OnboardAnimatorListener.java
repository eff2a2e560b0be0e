/*
 * Drives the step-by-step progress display of an onboarding fragment: each listener holds a type,
 * and when its animation ends it runs that type's step. Types 1, 2 and any value outside 0 to 4
 * cross-fade one progress circle into its icon and then animate a color through
 * OnboardTextColorListener. Type 3 does the fourth circle and chains a new listener of type 4,
 * which sets the fourth label's color directly, while type 0 navigates onward. Every step first
 * checks that the fragment is still added, since an animation can end after the fragment has left.
 */
package app.ui.onboard;

import app.ui.binding.ProgressCircleBinding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_13.Onboard13Style2Fragment;

import app.ui.helpers.NavigationUtilsKtKt;

public final class OnboardAnimatorListener implements Animator.AnimatorListener {
    // Selects which step of the onboarding animation this listener handles
    public final int type;
    public final Onboard13Style2Fragment fragment;

    public OnboardAnimatorListener(Onboard13Style2Fragment onboard13Style2Fragment, int i) {
        this.type = i;
        this.fragment = onboard13Style2Fragment;
    }

    private final void onStageA(Animator animation) {
    }

    private final void onStageB(Animator animation) {
    }

    private final void onStageC(Animator animation) {
    }

    private final void onStageD(Animator animation) {
    }

    private final void onStageE(Animator animation) {
    }

    private final void onStageF(Animator animation) {
    }

    private final void onStageG(Animator animation) {
    }

    private final void onStageH(Animator animation) {
    }

    private final void onStageI(Animator animation) {
    }

    private final void onStageJ(Animator animation) {
    }

    private final void onStageK(Animator animation) {
    }

    private final void onStageL(Animator animation) {
    }

    private final void onStageM(Animator animation) {
    }

    private final void onStageN(Animator animation) {
    }

    private final void onStageO(Animator animation) {
    }

    private final void onStageP(Animator animation) {
    }

    private final void onStageQ(Animator animation) {
    }

    private final void onStageR(Animator animation) {
    }

    /**
     * Only the end event does work. On Android a cancelled animation still reaches onAnimationEnd,
     * so its step runs even after a cancel.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        int type = this.type;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        Onboard13Style2Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // Type 0 only navigates, with a null third argument, and starts no further
                // animation.
                if (fragment.isAdded()) {
                    NavigationUtilsKtKt.navigateTo(fragment, 2131362871, null);
                }
                return;
            case 1:
                if (fragment.isAdded()) {
                    // Cross-fade: the circle goes from opaque to transparent while the icon goes
                    // the other way, both over the same 300 ms.
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).circleTwo, "alpha",
                            new float[]{1.0F, 0.0F});
                    fadeOut.setDuration(300L);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).iconTwo, "alpha",
                            new float[]{0.0F, 1.0F});
                    fadeIn.setDuration(300L);
                    AnimatorSet fadeSet = new AnimatorSet();
                    fadeSet.playTogether(fadeOut, fadeIn);
                    // After the 300 ms cross-fade, the color animation runs another 300 ms from
                    // #AEAEAE to #838383, so this step takes 600 ms in all. The
                    // OnboardTextColorListener index is the circle number minus one: 0 for the
                    // first circle, 1 for the second, 2 for the third.
                    ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#AEAEAE"),
                            Color.parseColor("#838383"));
                    colorAnimator.setDuration(300L);
                    colorAnimator.addUpdateListener(new OnboardTextColorListener(fragment, 1));
                    AnimatorSet sequence = new AnimatorSet();
                    sequence.playSequentially(fadeSet, colorAnimator);
                    sequence.start();
                }
                return;
            case 2:
                if (fragment.isAdded()) {
                    // Same sequence as type 1, applied to the third circle and icon with color
                    // listener index 2.
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).circleThree, "alpha",
                            new float[]{1.0F, 0.0F});
                    fadeOut.setDuration(300L);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).iconThree, "alpha",
                            new float[]{0.0F, 1.0F});
                    fadeIn.setDuration(300L);
                    AnimatorSet fadeSet = new AnimatorSet();
                    fadeSet.playTogether(fadeOut, fadeIn);
                    ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#AEAEAE"),
                            Color.parseColor("#838383"));
                    colorAnimator.setDuration(300L);
                    colorAnimator.addUpdateListener(new OnboardTextColorListener(fragment, 2));
                    AnimatorSet sequence = new AnimatorSet();
                    sequence.playSequentially(fadeSet, colorAnimator);
                    sequence.start();
                }
                return;
            case 3:
                if (fragment.isAdded()) {
                    // The fourth step has no color animation in its sequence; instead its
                    // cross-fade set gets a type 4 listener that sets the label color when the
                    // fade ends.
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).circleFour, "alpha",
                            new float[]{1.0F, 0.0F});
                    fadeOut.setDuration(300L);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).iconFour, "alpha",
                            new float[]{0.0F, 1.0F});
                    fadeIn.setDuration(300L);
                    AnimatorSet fadeSet = new AnimatorSet();
                    fadeSet.playTogether(fadeOut, fadeIn);
                    // The listener is attached before start, so it is in place when the 300 ms
                    // fade completes.
                    fadeSet.addListener(new OnboardAnimatorListener(fragment, 4));
                    fadeSet.start();
                }
                return;
            case 4:
                if (fragment.isAdded()) {
                    ProgressCircleBinding binding = (ProgressCircleBinding) fragment.getBinding();
                    int parseColor = Color.parseColor("#838383");
                    // Sets #838383 at once, the same end color the animated steps reach after
                    // their 300 ms color change.
                    binding.labelFour.setTextColor(parseColor);
                }
                return;
            default:
                // The default branch handles the first circle: any type other than 0 to 4 runs it,
                // with color listener index 0.
                if (fragment.isAdded()) {
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).circleOne, "alpha",
                            new float[]{1.0F, 0.0F});
                    fadeOut.setDuration(300L);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(((ProgressCircleBinding) fragment.getBinding()).iconOne, "alpha",
                            new float[]{0.0F, 1.0F});
                    fadeIn.setDuration(300L);
                    AnimatorSet fadeSet = new AnimatorSet();
                    fadeSet.playTogether(fadeOut, fadeIn);
                    ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#AEAEAE"),
                            Color.parseColor("#838383"));
                    colorAnimator.setDuration(300L);
                    colorAnimator.addUpdateListener(new OnboardTextColorListener(fragment, 0));
                    AnimatorSet sequence = new AnimatorSet();
                    sequence.playSequentially(fadeSet, colorAnimator);
                    sequence.start();
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        int type = this.type;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        int type = this.type;
    }
}
