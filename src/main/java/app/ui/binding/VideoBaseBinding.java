/*
 * Holds the 23 views of a video screen that a subclass passes in, among them a media3 PlayerView,
 * a progress indicator and three MaterialCardViews, and forwards the root view to BindingBase.
 * Beside the fields it offers seven getters that return some of those fields under other names, so
 * callers can reach the same view either way. VideoCardAltBinding is the subclass shown that fills
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class VideoBaseBinding extends databinding.BindingBase {
    public final MaterialCardView cardPrimary;
    public final MaterialCardView cardSecondary;
    public final MaterialCardView cardTertiary;
    public final TextView captionOne;
    public final TextView captionThree;
    public final TextView captionTwo;
    public final LinearLayout infoRow;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final LinearLayout actionRowOne;
    public final LinearLayout actionRowTwo;
    public final LinearProgressIndicator progressBar;
    public final PlayerView player;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView titleOne;
    public final TextView titleTwo;

    /**
     * VideoCardAltBinding's super call lists its slots in exactly this parameter order, so
     * reordering parameters here means reordering that call too.
     */
    public VideoBaseBinding(View view, MaterialCardView cardPrimary, ImageView iconOne, ImageView iconTwo, TextView titleOne, TextView titleTwo, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, LinearLayout infoRow, LinearProgressIndicator progressBar, PlayerView player, TextView labelOne, TextView labelTwo, TextView labelThree, LinearLayout actionRowOne, LinearLayout actionRowTwo, ImageView iconThree, TextView captionOne, ImageView iconFour, TextView captionTwo, TextView captionThree, MaterialCardView cardSecondary, MaterialCardView cardTertiary) {
        super(view, 0, null);
        this.cardPrimary = cardPrimary;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.infoRow = infoRow;
        this.progressBar = progressBar;
        this.player = player;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.actionRowOne = actionRowOne;
        this.actionRowTwo = actionRowTwo;
        this.iconThree = iconThree;
        this.captionOne = captionOne;
        this.iconFour = iconFour;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.cardSecondary = cardSecondary;
        this.cardTertiary = cardTertiary;
    }

    /** The week/year paywall: the weekly plan's line under the cards (titleOne). */
    public TextView getDescriptionWeek() {
        // This returns the field itself, not a copy of its state. In VideoCardAltBinding it is the
        // view in slot 3.
        return titleOne;
    }

    /** The week/year paywall: the yearly plan's line under the cards (titleTwo). */
    public TextView getDescriptionYear() {
        // In VideoCardAltBinding this is the view in slot 4.
        return titleTwo;
    }

    /** The week/year paywall: the left close button (iconOne). */
    public ImageView getCloseLeft() {
        // In VideoCardAltBinding this is the view in slot 22.
        return iconOne;
    }

    /** The week/year paywall: the right close button (iconTwo). */
    public ImageView getCloseRight() {
        // In VideoCardAltBinding this is the view in slot 23.
        return iconTwo;
    }

    /** The week/year paywall: the weekly plan's price row (frameTwo). */
    public FrameLayout getLayoutWeek() {
        // In VideoCardAltBinding this is the view in slot 5.
        return frameTwo;
    }

    /** The week/year paywall: the yearly plan's price row (frameThree). */
    public FrameLayout getLayoutYear() {
        // In VideoCardAltBinding this is the view in slot 9.
        return frameThree;
    }

    /** The week/year paywall: the yearly plan's price per week (labelTwo). */
    public TextView getPriceWeekYear() {
        // In VideoCardAltBinding this is the view in slot 12.
        return labelTwo;
    }
}
