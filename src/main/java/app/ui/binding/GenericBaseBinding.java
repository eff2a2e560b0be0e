/*
 * A base with no fields of its own, which hands its three constructor arguments unchanged to
 * BindingBase.
 */
package app.ui.binding;

import android.view.View;

public abstract class GenericBaseBinding extends databinding.BindingBase {
    public GenericBaseBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
