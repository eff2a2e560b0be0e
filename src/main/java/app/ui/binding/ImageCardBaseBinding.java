package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Views of the sale dialog: its card, close button and the price and discount texts.
 */
public abstract class ImageCardBaseBinding extends BindingBase {

    public final MaterialCardView cardView;
    public final ImageView close;
    public final TextView tvPrice;
    public final TextView tvPriceDescription;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDiscountPercent;

    // The sale dialogs' names for their views, set by the concrete binding: the buy card, the
    // yearly sale price and the countdown's hours, minutes and seconds.
    public MaterialCardView btnContinue;
    public TextView priceText;
    public TextView tvHour;
    public TextView tvMinute;
    public TextView tvSecond;

    public ImageCardBaseBinding(View root, MaterialCardView cardView, ImageView close, TextView tvPrice, TextView tvPriceDescription, TextView tvTitle, TextView tvSubtitle, TextView tvDiscountPercent) {
        super(root, 0, null);
        this.cardView = cardView;
        this.close = close;
        this.tvPrice = tvPrice;
        this.tvPriceDescription = tvPriceDescription;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDiscountPercent = tvDiscountPercent;
    }
}
