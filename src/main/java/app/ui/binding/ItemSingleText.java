/*
 * Holds one TextView for a binding, passing the root to BindingBase with 0 fields and a null
 * component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class ItemSingleText extends BindingBase {

    public final TextView textView;

    public ItemSingleText(View root, TextView textView) {
        super(root, 0, null);
        this.textView = textView;
    }
}
