package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.BindingBase;

/**
 * Views of the add-food-to-meal screen: back, search field with clear button, list, loading and create-food button.
 */
public abstract class IndicatorBaseBinding extends BindingBase {

    public final ImageView back;
    public final ImageView clearText;
    public final FrameLayout layoutContainer;
    public final LinearLayout layoutEmpty;
    public final EditText edtSearch;
    public final LinearLayout createNewFood;
    public final CircularProgressIndicator loading;
    public final RecyclerView rvMealList;

    public IndicatorBaseBinding(View root, ImageView back, ImageView clearText, FrameLayout layoutContainer, LinearLayout layoutEmpty, EditText edtSearch, LinearLayout createNewFood, CircularProgressIndicator loading, RecyclerView rvMealList) {
        super(root, 0, null);
        this.back = back;
        this.clearText = clearText;
        this.layoutContainer = layoutContainer;
        this.layoutEmpty = layoutEmpty;
        this.edtSearch = edtSearch;
        this.createNewFood = createNewFood;
        this.loading = loading;
        this.rvMealList = rvMealList;
    }
}
