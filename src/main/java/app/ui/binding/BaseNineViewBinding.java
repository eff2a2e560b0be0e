package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import databinding.BindingBase;

/**
 * Views of the exit-and-rate dialog: five stars, title, exit and cancel.
 */
public abstract class BaseNineViewBinding extends BindingBase {

    public final TextView tvExit;
    public final TextView tvCancel;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView tvTitle;

    public BaseNineViewBinding(View root, TextView tvExit, TextView tvCancel, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView tvTitle) {
        super(root, 0, null);
        this.tvExit = tvExit;
        this.tvCancel = tvCancel;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.tvTitle = tvTitle;
    }

    // The exit-and-rate dialog fragment's names of its views (dialog_exit_app_and_rate_app).

    public TextView getEnjoyText() {
        return tvTitle;
    }

    public TextView getRate() {
        return tvCancel;
    }

    public TextView getExit() {
        return tvExit;
    }
}
