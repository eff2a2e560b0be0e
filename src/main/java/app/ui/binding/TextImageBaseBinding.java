/*
 * Abstract holder for a label TextView, an ImageView and a value TextView. It stores them for
 * subclasses such as LinearImageTextBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class TextImageBaseBinding extends BindingBase {
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * The arguments go label, image, value, so the two TextViews sit on either side of the image.
     * Swapping them compiles but shows the label text in the value view.
     */
    public TextImageBaseBinding(View view, TextView textView, ImageView imageView, TextView textView2) {
        super(view, 0, null);
        this.labelText = textView;
        this.iconImage = imageView;
        this.valueText = textView2;
    }
}
