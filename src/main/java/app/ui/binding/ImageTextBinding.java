package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.R;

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

    /**
     * The title above the pages, which the screen sets for each page; the binding holds no slot
     * for it, so it is looked up by id.
     */
    public final TextView getTvTitle() {
        return getRoot().findViewById(R.id.tvTitle);
    }
}
