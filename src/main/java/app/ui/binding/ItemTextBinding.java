/*
 * Wraps one TextView over a BindingBase root, with no id table. dirtyFlags starts at 0, so nothing
 * is pending until it is set, and executeBindings only clears it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;

public final class ItemTextBinding extends BindingBase {
    public final TextView textView;
    public long dirtyFlags;

    public ItemTextBinding(View root, TextView tv0) {
        super(root, 0, null);
        textView = tv0;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
