/*
 * Holds a card layout's root card plus a card, an image and a title text, and returns the root
 * card as the ViewBinding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialCardView rootView;

    public final MaterialCardView cardContainer;

    public final ImageView imageView;

    public final TextView titleText;

    public CardImageBinding(@NonNull MaterialCardView rootView,
                            MaterialCardView cardContainer, ImageView imageView, TextView titleText) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public final @NonNull View getRoot() {
        return rootView;
    }
}
