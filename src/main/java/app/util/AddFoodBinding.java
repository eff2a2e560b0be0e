package app.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the selected-foods panel included in the add-food screen: a MotionLayout root with
 * the count, summary and weight texts, the list of chosen foods and the dialog container. The
 * root is also one of the named views (motionRoot).
 */
public final class AddFoodBinding implements ViewBinding {
    private final MotionLayout rootView;
    public final TextView countText;
    public final TextView caloriesText;
    public final TextView detailText;
    public final TextView errorText;
    public final ImageView checkIcon;
    public final LinearLayout layoutOption;
    public final FrameLayout dialogContainer;
    public final TextView nameText;
    public final MotionLayout motionRoot;
    public final TextView summaryText;
    public final RecyclerView recycler;
    public final ImageView actionImage;
    public final TextView weightText;

    public AddFoodBinding(MotionLayout rootView, TextView countText, TextView caloriesText,
                          TextView detailText, TextView errorText, ImageView checkIcon,
                          LinearLayout layoutOption, FrameLayout dialogContainer, TextView nameText,
                          MotionLayout motionRoot, TextView summaryText, RecyclerView recycler,
                          ImageView actionImage, TextView weightText) {
        this.rootView = rootView;
        this.countText = countText;
        this.caloriesText = caloriesText;
        this.detailText = detailText;
        this.errorText = errorText;
        this.checkIcon = checkIcon;
        this.layoutOption = layoutOption;
        this.dialogContainer = dialogContainer;
        this.nameText = nameText;
        this.motionRoot = motionRoot;
        this.summaryText = summaryText;
        this.recycler = recycler;
        this.actionImage = actionImage;
        this.weightText = weightText;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }
}
