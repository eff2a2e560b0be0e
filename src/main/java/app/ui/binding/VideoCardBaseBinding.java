/*
 * Holds the 25 views of a video card that a subclass passes in, among them a media3 PlayerView, a
 * progress indicator and four MaterialCardViews, and forwards the root view to BindingBase. Its
 * parameter order follows VideoBaseBinding's, with two differences: a MaterialCardView and an
 * ImageView (cardSecondary and imageThree) come right after titleTwo, and the two trailing cards
 * are cardTertiary and cardQuaternary. CardVideoBinding is the subclass shown that fills it.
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

public abstract class VideoCardBaseBinding extends databinding.BindingBase {
    public final MaterialCardView cardPrimary;
    public final MaterialCardView cardQuaternary;
    public final MaterialCardView cardSecondary;
    public final MaterialCardView cardTertiary;
    public final TextView captionOne;
    public final TextView captionThree;
    public final TextView captionTwo;
    public final LinearLayout infoRow;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final LinearLayout actionRowOne;
    public final LinearLayout actionRowTwo;
    public final LinearProgressIndicator progressBar;
    /**
     * This is the media3 PlayerView, which comes from slot 1 in CardVideoBinding.
     */
    public final PlayerView player;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView titleOne;
    public final TextView titleTwo;

    /**
     * CardVideoBinding's super call passes slot numbers in exactly this order. Its slots 5 and 6,
     * the two ids VideoCardAltBinding lacks, land in cardSecondary and imageThree.
     */
    public VideoCardBaseBinding(View view, MaterialCardView cardPrimary, ImageView imageOne, ImageView imageTwo, TextView titleOne, TextView titleTwo, MaterialCardView cardSecondary, ImageView imageThree, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, LinearLayout infoRow, LinearProgressIndicator progressBar, PlayerView player, TextView labelOne, TextView labelTwo, TextView labelThree, LinearLayout actionRowOne, LinearLayout actionRowTwo, ImageView iconOne, TextView captionOne, ImageView iconTwo, TextView captionTwo, TextView captionThree, MaterialCardView cardTertiary, MaterialCardView cardQuaternary) {
        super(view, 0, null);
        this.cardPrimary = cardPrimary;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.cardSecondary = cardSecondary;
        this.imageThree = imageThree;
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
        this.iconOne = iconOne;
        this.captionOne = captionOne;
        this.iconTwo = iconTwo;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.cardTertiary = cardTertiary;
        this.cardQuaternary = cardQuaternary;
    }
}
