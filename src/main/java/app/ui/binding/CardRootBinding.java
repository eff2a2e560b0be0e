/*
 * Holds a layout whose root is a ConstraintLayout with a card, an image and a title text, and
 * returns that ConstraintLayout as the ViewBinding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardRootBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final TextView titleText;

    public CardRootBinding(@NonNull ConstraintLayout rootView,
                           MaterialCardView cardView, ImageView imageView, TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public final @NonNull View getRoot() {
        return rootView;
    }
}
