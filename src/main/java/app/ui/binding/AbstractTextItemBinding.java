/*
 * Holds a single TextView, passed in at construction, as a public final field over a BindingBase
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class AbstractTextItemBinding extends BindingBase {
    public final TextView textView;

    public AbstractTextItemBinding(View root, TextView tv0) {
        super(root, 0, null);
        textView = tv0;
    }
}
