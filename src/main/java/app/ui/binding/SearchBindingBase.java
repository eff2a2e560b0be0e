package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import databinding.BindingBase;

/**
 * Views of a food search screen: search field with clear button, result list and empty text.
 */
public abstract class SearchBindingBase extends BindingBase {

    public final LinearLayout adContainer;
    public final ImageView back;
    public final TextView cancel;
    public final EditText edtSearch;
    public final LinearLayout layoutSearch;
    public final ImageView imgClear;
    public final RecyclerView rcvFood;
    public final TextView tvEmpty;

    public SearchBindingBase(View root, LinearLayout adContainer, ImageView back, TextView cancel, EditText edtSearch, LinearLayout layoutSearch, ImageView imgClear, RecyclerView rcvFood, TextView tvEmpty) {
        super(root, 0, null);
        this.adContainer = adContainer;
        this.back = back;
        this.cancel = cancel;
        this.edtSearch = edtSearch;
        this.layoutSearch = layoutSearch;
        this.imgClear = imgClear;
        this.rcvFood = rcvFood;
        this.tvEmpty = tvEmpty;
    }
}
