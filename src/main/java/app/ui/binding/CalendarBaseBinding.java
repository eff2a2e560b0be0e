/*
 * Holds the views of one calendar screen layout as public final fields that a subclass supplies,
 * in a fixed order, through a single constructor. Many of them are exposed under getter names for
 * meals, quick-add buttons, water and weight controls. CalendarScreenBinding fills it by casting
 * slots of its bindings array in the exact order of this constructor's parameters. Many
 * neighbouring parameters share a type, so a swapped argument would still compile and would put a
 * view under the wrong field. Fields never change after construction, so every getter except
 * getIcNewAddQuickly just returns a stored reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar4;
import com.android.ntduc.horizontalcalendar.HorizontalCalendarView;

import eightbitlab.com.blurview.BlurView;

import included.IncludedLayoutBinding;

public abstract class CalendarBaseBinding extends databinding.BindingBase {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final FrameLayout firstFrame;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout sixthLayout;
    public final FrameLayout secondFrame;
    public final LinearLayout seventhLayout;
    public final FrameLayout thirdFrame;
    public final BlurView blurView;
    public final LinearLayout eighthLayout;
    public final LinearLayout ninthLayout;
    public final HorizontalCalendarView calendarView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final ImageView seventhImage;
    public final TextView ninthText;
    public final LinearLayout tenthLayout;
    public final LinearLayout eleventhLayout;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final TextView twelfthText;
    public final TextView thirteenthText;
    public final TextView fourteenthText;
    public final TextView fifteenthText;
    public final IncludedLayoutBinding includedBinding;
    public final TextView sixteenthText;
    public final TextView seventeenthText;
    public final LinearLayout twelfthLayout;
    /**
     * CalendarScreenBinding fills this from slot 9, an id listed in its viewIds, and not from slot
     * 0, which is the ConstraintLayout whose tag it only clears. getLayoutProgressCal returns this
     * field.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout thirteenthLayout;
    public final ImageView eighthImage;
    public final ImageView ninthImage;
    public final ImageView tenthImage;
    public final LottieAnimationView animationView;
    public final CircleProgressBar4 progressBar;
    public final SeekBar seekBar;
    public final RecyclerView recyclerView;
    public final LinearLayout fourteenthLayout;
    public final TextView eighteenthText;
    public final TextView nineteenthText;
    public final TextView twentiethText;
    public final TextView twentyFirstText;
    public final TextView twentySecondText;
    public final TextView twentyThirdText;
    public final TextView twentyFourthText;
    public final TextView twentyFifthText;

    /**
     * Copies each argument into the field of the same name without checking it. An argument passed
     * as null stays null in its field and fails only where a caller uses it. root, with the fixed
     * 0 and null, goes to the base constructor first.
     */
    public CalendarBaseBinding(View root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, FrameLayout firstFrame, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout, FrameLayout secondFrame, LinearLayout seventhLayout, FrameLayout thirdFrame, BlurView blurView, LinearLayout eighthLayout, LinearLayout ninthLayout, HorizontalCalendarView calendarView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, ImageView seventhImage, TextView ninthText, LinearLayout tenthLayout, LinearLayout eleventhLayout, TextView tenthText, TextView eleventhText, TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText, @Nullable IncludedLayoutBinding includedBinding, TextView sixteenthText, TextView seventeenthText, LinearLayout twelfthLayout, ConstraintLayout rootLayout, LinearLayout thirteenthLayout, ImageView eighthImage, ImageView ninthImage, ImageView tenthImage, LottieAnimationView animationView, CircleProgressBar4 progressBar, SeekBar seekBar, RecyclerView recyclerView, LinearLayout fourteenthLayout, TextView eighteenthText, TextView nineteenthText, TextView twentiethText, TextView twentyFirstText, TextView twentySecondText, TextView twentyThirdText, TextView twentyFourthText, TextView twentyFifthText) {
        super(root, 0, null);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstFrame = firstFrame;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.secondFrame = secondFrame;
        this.seventhLayout = seventhLayout;
        this.thirdFrame = thirdFrame;
        this.blurView = blurView;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.calendarView = calendarView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.seventhImage = seventhImage;
        this.ninthText = ninthText;
        this.tenthLayout = tenthLayout;
        this.eleventhLayout = eleventhLayout;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.includedBinding = includedBinding;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.twelfthLayout = twelfthLayout;
        this.rootLayout = rootLayout;
        this.thirteenthLayout = thirteenthLayout;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.recyclerView = recyclerView;
        this.fourteenthLayout = fourteenthLayout;
        this.eighteenthText = eighteenthText;
        this.nineteenthText = nineteenthText;
        this.twentiethText = twentiethText;
        this.twentyFirstText = twentyFirstText;
        this.twentySecondText = twentySecondText;
        this.twentyThirdText = twentyThirdText;
        this.twentyFourthText = twentyFourthText;
        this.twentyFifthText = twentyFifthText;
    }

    // The views under the names the home screen reads them by (their ids sort the same way).
    public final ImageView getAddAfternoonSnack() {
        // CalendarScreenBinding supplies this view from slot 34; because the field is final,
        // repeated calls return the same view.
        return firstImage;
    }

    public final ImageView getAddBreakfast() {
        return secondImage;
    }

    public final ImageView getAddBreakfastSnack() {
        return thirdImage;
    }

    public final ImageView getAddDinner() {
        return fourthImage;
    }

    public final ImageView getAddEveningSnack() {
        return fifthImage;
    }

    public final ImageView getAddLunch() {
        return sixthImage;
    }

    /**
     * The frame from slot 65; getIcNewAddQuickly reads its first child at call time.
     */
    public final FrameLayout getAddQuickly() {
        return firstFrame;
    }

    /**
     * The quick-add rows come from slots 57 to 62: breakfast 57, breakfast snack 58, lunch 59,
     * afternoon snack 60, dinner 61 and evening snack 62, as these getters map them.
     */
    public final LinearLayout getAddQuicklyAfternoonSnack() {
        return firstLayout;
    }

    public final LinearLayout getAddQuicklyBreakfast() {
        return secondLayout;
    }

    public final LinearLayout getAddQuicklyBreakfastSnack() {
        return thirdLayout;
    }

    public final LinearLayout getAddQuicklyDinner() {
        return fourthLayout;
    }

    public final LinearLayout getAddQuicklyEveningSnack() {
        return fifthLayout;
    }

    public final LinearLayout getAddQuicklyLunch() {
        return sixthLayout;
    }

    public final FrameLayout getAddQuicklyScanFood() {
        return secondFrame;
    }

    /**
     * getAfternoonSnack reads slot 31. The other meal rows, getBreakfast, getBreakfastSnack,
     * getDinner, getEveningSnack and getLunch, read slots 19, 23, 35, 39 and 27.
     */
    public final LinearLayout getAfternoonSnack() {
        return seventhLayout;
    }

    /**
     * getBackground and getBgDisableClick both return thirdFrame, slot 55 in
     * CalendarScreenBinding. Any change made through one name, such as visibility or a click
     * listener, shows through the other.
     */
    public final FrameLayout getBackground() {
        return thirdFrame;
    }

    public final FrameLayout getBgDisableClick() {
        return thirdFrame;
    }

    public final BlurView getBlurUi() {
        return blurView;
    }

    public final LinearLayout getBreakfast() {
        return eighthLayout;
    }

    public final LinearLayout getBreakfastSnack() {
        return ninthLayout;
    }

    /**
     * An ImageView from slot 8, not the calendar itself, which is the calendarView field from slot
     * 5.
     */
    public final ImageView getChooseDate() {
        return seventhImage;
    }

    public final LinearLayout getDinner() {
        return tenthLayout;
    }

    public final LinearLayout getEveningSnack() {
        return eleventhLayout;
    }

    /**
     * The food texts come from slots 33, 21, 25, 37, 41 and 29 for afternoon snack, breakfast,
     * breakfast snack, dinner, evening snack and lunch.
     */
    public final TextView getFoodsAfternoonSnack() {
        return tenthText;
    }

    public final TextView getFoodsBreakfast() {
        return eleventhText;
    }

    public final TextView getFoodsBreakfastSnack() {
        return twelfthText;
    }

    public final TextView getFoodsDinner() {
        return thirteenthText;
    }

    public final TextView getFoodsEveningSnack() {
        return fourteenthText;
    }

    public final TextView getFoodsLunch() {
        return fifteenthText;
    }

    public final TextView getInvite() {
        return sixteenthText;
    }

    public final LinearLayout getLayoutAddQuickly() {
        return twelfthLayout;
    }

    /**
     * Returns rootLayout, the ConstraintLayout from slot 9, rather than the view the binding was
     * created with.
     */
    public final ConstraintLayout getLayoutProgressCal() {
        return rootLayout;
    }

    public final LinearLayout getLunch() {
        return thirteenthLayout;
    }

    /**
     * The image from slot 52; getPlusWeight's image comes from slot 49, so the two weight buttons
     * are separate views.
     */
    public final ImageView getMinusWeight() {
        return eighthImage;
    }

    public final ImageView getMore() {
        return ninthImage;
    }

    public final ImageView getPlusWeight() {
        return tenthImage;
    }

    /**
     * The Lottie view from slot 4, whose id is the same one ItemLottieBinding maps to its own slot
     * 2.
     */
    public final LottieAnimationView getPremium() {
        return animationView;
    }

    /**
     * The SeekBar from slot 45; its id also appears in SeekBarEditBinding's map, at slot 2.
     */
    public final SeekBar getProgressWater() {
        return seekBar;
    }

    public final RecyclerView getRcvWater() {
        return recyclerView;
    }

    public final LinearLayout getTermsOfUse() {
        return fourteenthLayout;
    }

    /**
     * Returns the last constructor argument, twentyFifthText, filled from slot 48.
     */
    public final TextView getWeightGoal() {
        return twentyFifthText;
    }

    /**
     * The plus icon of the add-quickly button, its first child.
     */
    public final View getIcNewAddQuickly() {
        // getChildAt reads the frame's current children on each call instead of a stored field. It
        // returns null when firstFrame has no children, and it returns whatever view is first if
        // children are added or reordered at runtime.
        return firstFrame.getChildAt(0);
    }
}
