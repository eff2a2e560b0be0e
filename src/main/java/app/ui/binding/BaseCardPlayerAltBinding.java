package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Same fields as BaseCardPlayerBinding but a distinct type. A change to one is not carried to the
 * other.
 */
public abstract class BaseCardPlayerAltBinding extends databinding.BindingBase {
  public final MaterialCardView cardFooter;

  public final MaterialCardView cardRoot;

  public final MaterialCardView cardSecondary;

  public final TextView captionView;

  public final ImageView imageBottom;

  public final ImageView imageTop;

  public final FrameLayout frameA;

  public final FrameLayout frameB;

  public final FrameLayout frameC;

  public final ImageView iconView;

  public final ImageView arrowView;

  public final LinearLayout layoutA;

  public final LinearLayout layoutB;

  public final LinearLayout linearRow;

  public final LinearProgressIndicator progressBar;

  public final PlayerView playerView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView labelView;

  public final TextView valueView;

  public final TextView footerView;

  /**
   * cardRoot is the ninth argument and cardSecondary the last. Same-typed arguments in the wrong
   * place still compile.
   */
  public BaseCardPlayerAltBinding(View _root,
      MaterialCardView cardFooter, ImageView imageBottom,
      ImageView imageTop, FrameLayout frameA,
      FrameLayout frameB, FrameLayout frameC,
      LinearLayout layoutA, LinearProgressIndicator progressBar,
      MaterialCardView cardRoot, PlayerView playerView, TextView captionView,
      TextView subtitleView, TextView titleView,
      LinearLayout layoutB, LinearLayout linearRow, ImageView iconView,
      TextView labelView, ImageView arrowView, TextView valueView,
      TextView footerView, MaterialCardView cardSecondary) {
    super(_root, 0, null);
    this.cardFooter = cardFooter;
    this.cardRoot = cardRoot;
    this.cardSecondary = cardSecondary;
    this.captionView = captionView;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.frameA = frameA;
    this.frameB = frameB;
    this.frameC = frameC;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.linearRow = linearRow;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  /** The month/year paywall: the left close button (imageBottom). */
  public ImageView getCloseLeft() {
    return imageBottom;
  }

  /** The month/year paywall: the right close button (imageTop). */
  public ImageView getCloseRight() {
    return imageTop;
  }

  /** The month/year paywall: the close buttons' row (frameA). */
  public FrameLayout getLayoutClose() {
    return frameA;
  }

  /** The month/year paywall: the monthly plan's price row (frameB). */
  public FrameLayout getLayoutMonth() {
    return frameB;
  }

  /** The month/year paywall: the yearly plan's price row (frameC). */
  public FrameLayout getLayoutYear() {
    return frameC;
  }

  /** The month/year paywall: the exit delay's progress row (layoutA). */
  public LinearLayout getLoading() {
    return layoutA;
  }

  /** The month/year paywall: the yearly plan's price per month (subtitleView). */
  public TextView getPriceMonthYear() {
    return subtitleView;
  }

  /** The month/year paywall: the privacy policy link (layoutB). */
  public LinearLayout getPrivacyPolicy() {
    return layoutB;
  }

  /** The month/year paywall: the restore purchase link (linearRow). */
  public LinearLayout getRestorePurchase() {
    return linearRow;
  }

  /** The month/year paywall: the video's still, shown until the video plays (arrowView). */
  public ImageView getThumbnail() {
    return arrowView;
  }

  /** The month/year paywall: the buy button (cardRoot). */
  public MaterialCardView getBuy() {
    return cardRoot;
  }
}
