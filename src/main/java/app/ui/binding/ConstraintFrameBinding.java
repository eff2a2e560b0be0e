package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included toggle layout: a ConstraintLayout root with three labels and a frame.
 */
public final class ConstraintFrameBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView firstLabel;
    public final FrameLayout frame;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public ConstraintFrameBinding(ConstraintLayout rootLayout, TextView firstLabel, FrameLayout frame, TextView secondLabel, TextView thirdLabel) {
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.frame = frame;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
