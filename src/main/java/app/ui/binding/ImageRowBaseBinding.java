/*
 * Holds a row's ten views, taking them in a fixed parameter order and storing them under other
 * names. The first ImageView becomes close, the two labels before the stars become content and
 * rate, and the next five ImageViews become star1 to star5 in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageRowBaseBinding extends databinding.BindingBase {
    public final ImageView star3;
    public final ImageView star2;
    public final ImageView close;
    public final ImageView star5;
    public final ImageView star4;
    public final ImageView star1;
    public final ImageView iconTwo;
    public final TextView content;
    public final TextView labelThree;
    public final TextView rate;

    public ImageRowBaseBinding(View view, ImageView iconOne, TextView labelOne, ImageView iconTwo, TextView labelTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, TextView labelThree) {
        super(view, 0, null);
        this.close = iconOne;
        this.content = labelOne;
        this.iconTwo = iconTwo;
        this.rate = labelTwo;
        // Star order comes only from parameter position, so swapping arguments in a subclass call
        // swaps the stars.
        this.star1 = iconThree;
        this.star2 = iconFour;
        this.star3 = iconFive;
        this.star4 = iconSix;
        this.star5 = iconSeven;
        this.labelThree = labelThree;
    }
}
