package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import databinding.BindingBase;

/**
 * Views of the weekly/monthly/yearly paywall: close buttons, video, the three offer cards and their prices, buy.
 */
public abstract class IapPacketWmyBinding extends BindingBase {

    public final ImageView closeLeft;
    public final ImageView closeRight;
    public final FrameLayout frameAd;
    public final LinearLayout layoutMonthly;
    public final LinearLayout layoutFeatures;
    public final LinearLayout layoutWeekly;
    public final LinearLayout layoutYearly;
    public final LinearProgressIndicator progressBar;
    public final MaterialCardView cardMonthly;
    public final PlayerView playerView;
    public final TextView tvMonthlyPrice;
    public final TextView tvTitle;
    public final TextView tvMonthly;
    public final TextView tvWeeklyPrice;
    public final TextView tvWeekly;
    public final LinearLayout layoutPolicy;
    public final LinearLayout layoutRestore;
    public final ImageView iconMonthly;
    public final ImageView iconWeekly;
    public final ImageView iconYearly;
    public final TextView buy;
    public final ImageView imgBanner;
    public final TextView tvWeeklyLabel;
    public final TextView tvMonthlyLabel;
    public final TextView tvYearlyPrice;
    public final MaterialCardView cardWeekly;
    public final MaterialCardView cardYearly;

    public IapPacketWmyBinding(View root, ImageView closeLeft, ImageView closeRight, FrameLayout frameAd, LinearLayout layoutMonthly, LinearLayout layoutFeatures, LinearLayout layoutWeekly, LinearLayout layoutYearly, LinearProgressIndicator progressBar, MaterialCardView cardMonthly, PlayerView playerView, TextView tvMonthlyPrice, TextView tvTitle, TextView tvMonthly, TextView tvWeeklyPrice, TextView tvWeekly, LinearLayout layoutPolicy, LinearLayout layoutRestore, ImageView iconMonthly, ImageView iconWeekly, ImageView iconYearly, TextView buy, ImageView imgBanner, TextView tvWeeklyLabel, TextView tvMonthlyLabel, TextView tvYearlyPrice, MaterialCardView cardWeekly, MaterialCardView cardYearly) {
        super(root, 0, null);
        this.closeLeft = closeLeft;
        this.closeRight = closeRight;
        this.frameAd = frameAd;
        this.layoutMonthly = layoutMonthly;
        this.layoutFeatures = layoutFeatures;
        this.layoutWeekly = layoutWeekly;
        this.layoutYearly = layoutYearly;
        this.progressBar = progressBar;
        this.cardMonthly = cardMonthly;
        this.playerView = playerView;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvTitle = tvTitle;
        this.tvMonthly = tvMonthly;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvWeekly = tvWeekly;
        this.layoutPolicy = layoutPolicy;
        this.layoutRestore = layoutRestore;
        this.iconMonthly = iconMonthly;
        this.iconWeekly = iconWeekly;
        this.iconYearly = iconYearly;
        this.buy = buy;
        this.imgBanner = imgBanner;
        this.tvWeeklyLabel = tvWeeklyLabel;
        this.tvMonthlyLabel = tvMonthlyLabel;
        this.tvYearlyPrice = tvYearlyPrice;
        this.cardWeekly = cardWeekly;
        this.cardYearly = cardYearly;
    }

    /** The week/month/year paywall: the exit delay's progress row (layoutFeatures). */
    public LinearLayout getLoading() {
        return layoutFeatures;
    }

    /** The week/month/year paywall: the close buttons' row (frameAd). */
    public FrameLayout getLayoutClose() {
        return frameAd;
    }

    /** The week/month/year paywall: the video's still, shown until the video plays (imgBanner). */
    public ImageView getThumbnail() {
        return imgBanner;
    }

    /** The week/month/year paywall: the shine whose width the shine run is measured by (the weekly shine) (iconWeekly). */
    public ImageView getIconView() {
        return iconWeekly;
    }

    /** The week/month/year paywall: the terms line (buy). */
    public TextView getLabelView() {
        return buy;
    }

    /** The week/month/year paywall: the privacy policy link (layoutPolicy). */
    public LinearLayout getPrivacyPolicy() {
        return layoutPolicy;
    }

    /** The week/month/year paywall: the restore purchase link (layoutRestore). */
    public LinearLayout getRestorePurchase() {
        return layoutRestore;
    }

    /** The week/month/year paywall: the weekly plan card (cardWeekly). */
    public MaterialCardView getCardPrimary() {
        return cardWeekly;
    }

    /** The week/month/year paywall: the monthly plan card (cardMonthly). */
    public MaterialCardView getCardSecondary() {
        return cardMonthly;
    }

    /** The week/month/year paywall: the yearly plan card (cardYearly). */
    public MaterialCardView getCardTertiary() {
        return cardYearly;
    }

    /** The week/month/year paywall: the weekly plan's shine (iconWeekly). */
    public ImageView getShimmerWeek() {
        return iconWeekly;
    }

    /** The week/month/year paywall: the monthly plan's shine (iconMonthly). */
    public ImageView getShimmerMonth() {
        return iconMonthly;
    }

    /** The week/month/year paywall: the yearly plan's shine (iconYearly). */
    public ImageView getShimmerYear() {
        return iconYearly;
    }

    /** The week/month/year paywall: the weekly plan's label (free trial or weekly) (tvWeeklyLabel). */
    public TextView getWeekLabel() {
        return tvWeeklyLabel;
    }

    /** The week/month/year paywall: the monthly plan's badge, highlighted when it is the suggested plan (tvMonthlyLabel). */
    public TextView getMonthBackground() {
        return tvMonthlyLabel;
    }

    /** The week/month/year paywall: the yearly plan's badge, highlighted when it is the suggested plan (tvYearlyPrice). */
    public TextView getYearBackground() {
        return tvYearlyPrice;
    }

    /** The week/month/year paywall: the yearly plan row (layoutYearly). */
    public LinearLayout getYear() {
        return layoutYearly;
    }

    /** The week/month/year paywall: the monthly plan row (layoutMonthly). */
    public LinearLayout getMonth() {
        return layoutMonthly;
    }

    /** The week/month/year paywall: the weekly plan row (layoutWeekly). */
    public LinearLayout getLayoutWeek() {
        return layoutWeekly;
    }

    /** The week/month/year paywall: the yearly price (tvWeekly). */
    public TextView getPriceYearly() {
        return tvWeekly;
    }

    /** The week/month/year paywall: the yearly saving (tvYearlyPrice). */
    public TextView getSaveYearly() {
        return tvYearlyPrice;
    }

    /** The week/month/year paywall: the yearly price per week (tvMonthly). */
    public TextView getPriceWeekYear() {
        return tvMonthly;
    }

    /** The week/month/year paywall: the monthly price (tvMonthlyPrice). */
    public TextView getPriceMonthly() {
        return tvMonthlyPrice;
    }

    /** The week/month/year paywall: the monthly saving (tvMonthlyLabel). */
    public TextView getSaveMonthly() {
        return tvMonthlyLabel;
    }

    /** The week/month/year paywall: the monthly price per week (tvTitle). */
    public TextView getPriceWeekMonth() {
        return tvTitle;
    }

    /** The week/month/year paywall: the weekly price (tvWeeklyPrice). */
    public TextView getWeekPrice() {
        return tvWeeklyPrice;
    }
}
