/*
 * Holds the forty-nine views of one dashboard layout as public final fields, so callers reach each
 * view directly with no lookup by id. A subclass resolves the views and passes them to the single
 * constructor, which stores each argument in the field of the same name. None of the references
 * can change after construction. The class adds no behaviour beyond BindingBase, and it passes the
 * root view up along with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ntduc.customview.progress_bar.circle.CircleProgressBar5;

import databinding.BindingBase;
import eightbitlab.com.blurview.BlurView;

public abstract class AbstractDashboardBinding extends BindingBase {
    /**
     * The eight blur regions. The constructor takes them in this same field order, so each one
     * fills the field of the same name.
     */
    public final BlurView blurTop;
    public final BlurView blurBottom;
    public final BlurView blurLeft;
    public final BlurView blurRight;
    public final BlurView blurCenter;
    public final BlurView blurHeader;
    public final BlurView blurFooter;
    public final BlurView blurOverlay;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView rateText;
    public final TextView totalText;
    public final TextView stepText;
    public final TextView goalText;
    public final TextView unitText;
    public final TextView noteText;
    /**
     * iconImage and badgeImage are the only ImageViews here. The constructor takes iconImage as
     * its third argument and badgeImage after noteText.
     */
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final TextView lineOneText;
    public final TextView lineTwoText;
    public final TextView lineThreeText;
    public final TextView lineFourText;
    public final TextView lineFiveText;
    public final LinearLayout sectionOneLayout;
    public final LinearLayout sectionTwoLayout;
    public final LinearLayout sectionThreeLayout;
    public final LinearLayout sectionFourLayout;
    public final ConstraintLayout cardLayout;
    public final LinearLayout containerLayout;
    public final TextView captionText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView statusText;
    /**
     * Typed as the concrete CircleProgressBar5, so the view a subclass passes must be that widget
     * or a subclass of it.
     */
    public final CircleProgressBar5 progressBar;
    public final TextView percentText;
    /**
     * A RecyclerView, despite the field name.
     */
    public final RecyclerView listView;
    public final TextView emptyText;
    public final TextView errorText;
    public final TextView infoText;
    public final TextView footerText;
    public final TextView actionText;
    public final TextView linkText;
    public final TextView tipText;
    public final TextView extraText;

    /**
     * Arguments are positional, and 31 of the 49 views are TextViews. Swapping two TextView
     * arguments at a call site still compiles and puts each view in the other's field. The order
     * is not the field order: containerLayout, titleText and iconImage come first, ahead of the
     * blur views. Every argument is stored exactly as given, and nothing is checked for null.
     */
    public AbstractDashboardBinding(
            View root,
            LinearLayout containerLayout,
            TextView titleText,
            ImageView iconImage,
            BlurView blurTop,
            BlurView blurBottom,
            BlurView blurLeft,
            BlurView blurRight,
            BlurView blurCenter,
            BlurView blurHeader,
            BlurView blurFooter,
            BlurView blurOverlay,
            TextView dateText,
            TextView timeText,
            TextView nameText,
            TextView codeText,
            TextView rateText,
            TextView totalText,
            TextView stepText,
            TextView goalText,
            TextView unitText,
            TextView noteText,
            ImageView badgeImage,
            TextView lineOneText,
            TextView lineTwoText,
            TextView lineThreeText,
            TextView lineFourText,
            TextView lineFiveText,
            LinearLayout sectionOneLayout,
            LinearLayout sectionTwoLayout,
            LinearLayout sectionThreeLayout,
            LinearLayout sectionFourLayout,
            ConstraintLayout cardLayout,
            TextView captionText,
            TextView subtitleText,
            TextView valueText,
            TextView labelText,
            TextView hintText,
            TextView statusText,
            CircleProgressBar5 progressBar,
            TextView percentText,
            RecyclerView listView,
            TextView emptyText,
            TextView errorText,
            TextView infoText,
            TextView footerText,
            TextView actionText,
            TextView linkText,
            TextView tipText,
            TextView extraText
    ) {
        // Java requires this call first, so every view field is assigned only after BindingBase
        // has been set up with the root.
        super(root, 0, null);
        // Assignments follow the parameter order. Each one writes a distinct final field, so
        // reordering them changes nothing.
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.blurTop = blurTop;
        this.blurBottom = blurBottom;
        this.blurLeft = blurLeft;
        this.blurRight = blurRight;
        this.blurCenter = blurCenter;
        this.blurHeader = blurHeader;
        this.blurFooter = blurFooter;
        this.blurOverlay = blurOverlay;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.rateText = rateText;
        this.totalText = totalText;
        this.stepText = stepText;
        this.goalText = goalText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.badgeImage = badgeImage;
        this.lineOneText = lineOneText;
        this.lineTwoText = lineTwoText;
        this.lineThreeText = lineThreeText;
        this.lineFourText = lineFourText;
        this.lineFiveText = lineFiveText;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.sectionFourLayout = sectionFourLayout;
        this.cardLayout = cardLayout;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.listView = listView;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.linkText = linkText;
        this.tipText = tipText;
        this.extraText = extraText;
    }
}
