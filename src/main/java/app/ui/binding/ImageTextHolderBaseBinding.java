/*
 * Abstract holder for one ImageView and one TextView. It stores them unchanged for subclasses such
 * as LinearImageBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ImageTextHolderBaseBinding extends BindingBase {
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * The image comes before the text, which a subclass must match, since mixing the order up
     * would fail its casts.
     */
    public ImageTextHolderBaseBinding(View view, ImageView imageView, TextView textView) {
        super(view, 0, null);
        this.iconImage = imageView;
        this.labelText = textView;
    }
}
