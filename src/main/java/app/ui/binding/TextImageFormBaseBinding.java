/*
 * Abstract base that keeps two texts, an image and an edit field for a subclass, passing root, 0
 * and null to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextImageFormBaseBinding extends databinding.BindingBase {

    public final EditText editText;
    public final ImageView imageView;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Parameters come texts first, then the image, then the edit field, not in field order; each
     * is assigned by name.
     */
    public TextImageFormBaseBinding(View root, TextView firstText, TextView secondText, ImageView imageView, EditText editText) {
        super(root, 0, null);
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageView = imageView;
        this.editText = editText;
    }
}
