package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

/**
 * Holds one image and one label, both final and set once in the constructor.
 */
public abstract class ImageTextBinding extends BindingBase {
    public ImageTextBinding(View root, ImageView imageView, TextView labelText) {
        super(root, 0, null);
        this.imageView = imageView;
        this.labelText = labelText;
    }

    public final ImageView imageView;
    public final TextView labelText;
}
