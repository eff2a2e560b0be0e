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
 * Views of the add-food-to-recipe screen: back, search field with clear button, list, loading and create-food button.
 */
public abstract class FragmentAddFoodRecipeBinding extends BindingBase {

    public final ImageView back;
    public final ImageView clearText;
    public final FrameLayout layoutContainer;
    public final EditText edtSearch;
    public final LinearLayout createNewFood;
    public final CircularProgressIndicator loading;
    public final RecyclerView rvFoodList;

    public FragmentAddFoodRecipeBinding(View root, ImageView back, ImageView clearText, FrameLayout layoutContainer, EditText edtSearch, LinearLayout createNewFood, CircularProgressIndicator loading, RecyclerView rvFoodList) {
        super(root, 0, null);
        this.back = back;
        this.clearText = clearText;
        this.layoutContainer = layoutContainer;
        this.edtSearch = edtSearch;
        this.createNewFood = createNewFood;
        this.loading = loading;
        this.rvFoodList = rvFoodList;
    }
}
