package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds ten views. The first two icons and labels arrive interleaved, then five icons and a final
 * label. Neighbouring parameters share types, so a swapped argument still compiles.
 */
public abstract class ImageRowBaseBinding extends databinding.BindingBase {
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;

    public ImageRowBaseBinding(View view, ImageView iconOne, TextView labelOne, ImageView iconTwo, TextView labelTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, TextView labelThree) {
        super(view, 0, null);
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.labelThree = labelThree;
    }

    // The rate dialog's names of its views (dialog_rate).

    public ImageView getClose() {
        return iconOne;
    }

    public TextView getContent() {
        return labelOne;
    }

    public TextView getRate() {
        return labelTwo;
    }

    public ImageView getStar1() {
        return iconThree;
    }

    public ImageView getStar2() {
        return iconFour;
    }

    public ImageView getStar3() {
        return iconFive;
    }

    public ImageView getStar4() {
        return iconSix;
    }

    public ImageView getStar5() {
        return iconSeven;
    }

    public TextView getTitle() {
        return labelThree;
    }
}
