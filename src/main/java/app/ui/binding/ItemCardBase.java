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
 * Base for card item bindings. It holds fifteen views that subclasses take from their bindings
 * array by slot and pass in constructor order.
 */
public abstract class ItemCardBase extends BindingBase {

    public final MaterialCardView cardView;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    public final LinearLayout infoContainer;
    public final LinearProgressIndicator progressBar;
    public final TextView valueText;
    public final TextView captionText;
    public final LinearLayout actionsRow;
    public final LinearLayout detailsRow;
    public final TextView countText;
    public final ImageView badgeIcon;
    public final TextView labelText;
    public final TextView hintText;

    /**
     * Parameters are matched only by position. Passing them in a different order either throws
     * ClassCastException or quietly swaps two views of the same type.
     */
    public ItemCardBase(View root,
                        MaterialCardView cardView, ImageView iconStart, ImageView iconEnd,
                        TextView titleText, FrameLayout frameContainer,
                        LinearLayout infoContainer, LinearProgressIndicator progressBar,
                        TextView valueText, TextView captionText,
                        LinearLayout actionsRow, LinearLayout detailsRow,
                        TextView countText, ImageView badgeIcon,
                        TextView labelText, TextView hintText) {
        super(root, 0, null);
        this.cardView = cardView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.infoContainer = infoContainer;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.captionText = captionText;
        this.actionsRow = actionsRow;
        this.detailsRow = detailsRow;
        this.countText = countText;
        this.badgeIcon = badgeIcon;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    /** The second sale screen: the exit delay's progress row (infoContainer). */
    public LinearLayout getLoading() {
        return infoContainer;
    }

    /** The second sale screen: the close buttons' frame (frameContainer). */
    public FrameLayout getLayoutClose() {
        return frameContainer;
    }

    /** The second sale screen: the left close button (iconStart). */
    public ImageView getCloseLeft() {
        return iconStart;
    }

    /** The second sale screen: the right close button (iconEnd). */
    public ImageView getCloseRight() {
        return iconEnd;
    }

    /** The second sale screen: the buy button (cardView). */
    public MaterialCardView getBtnContinue() {
        return cardView;
    }

    /** The second sale screen: the privacy policy link (actionsRow). */
    public LinearLayout getPrivacyPolicy() {
        return actionsRow;
    }

    /** The second sale screen: the restore purchase link (detailsRow). */
    public LinearLayout getRestorePurchase() {
        return detailsRow;
    }
}
