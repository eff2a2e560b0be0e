package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import databinding.BindingBase;

/**
 * Views of a detail screen with a list: back, image, name and description texts and the list.
 */
public abstract class DetailRecyclerBaseBinding extends BindingBase {

    public final ImageView back;
    public final TextView tvDescription;
    public final TextView tvName;
    public final FrameLayout frameAd;
    public final ImageView imgFood;
    public final TextView tvTitle;
    public final RecyclerView rcvList;
    public final ImageView imgEdit;

    public DetailRecyclerBaseBinding(View root, ImageView back, TextView tvDescription, TextView tvName, FrameLayout frameAd, ImageView imgFood, TextView tvTitle, RecyclerView rcvList, ImageView imgEdit) {
        super(root, 0, null);
        this.back = back;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.frameAd = frameAd;
        this.imgFood = imgFood;
        this.tvTitle = tvTitle;
        this.rcvList = rcvList;
        this.imgEdit = imgEdit;
    }
}
