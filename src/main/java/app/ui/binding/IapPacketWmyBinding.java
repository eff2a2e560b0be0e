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
}
