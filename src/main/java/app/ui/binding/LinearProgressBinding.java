/*
 * Keeps a LinearLayout container and a Material LinearProgressIndicator from one layout, stored as
 * passed after the root goes to BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import databinding.BindingBase;

public abstract class LinearProgressBinding extends BindingBase {
    public LinearProgressBinding(View root, LinearLayout container, LinearProgressIndicator progressBar) {
        super(root, 0, null);
        this.container = container;
        this.progressBar = progressBar;
    }

    public final LinearLayout container;
    public final LinearProgressIndicator progressBar;
}
