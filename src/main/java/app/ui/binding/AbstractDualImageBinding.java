package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.BindingBase;

public abstract class AbstractDualImageBinding extends BindingBase {
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * The first argument becomes firstImage and the second secondImage. Both are ImageView, so
     * swapping them compiles.
     */
    public AbstractDualImageBinding(View root, ImageView imageView, ImageView imageView1) {
        super(root, 0, null);
        firstImage = imageView;
        secondImage = imageView1;
    }

    // The views under the names the water cups read them by: the cup (slot 1) and the add mark
    // (slot 2).
    public final ImageView getWater() {
        return secondImage;
    }

    public final ImageView getAddWater() {
        return firstImage;
    }
}
