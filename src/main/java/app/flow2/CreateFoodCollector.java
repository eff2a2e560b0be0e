/*
 * Flow collector that applies view-model output to the create-food fragment, with the
 * constructor's mode choosing the handling. Mode 0 takes an optional message, mode 1 a Boolean
 * flag, and any other value a SelectedFood. CreateFoodObserver creates one collector for each of
 * three flows. Every branch acts on the fragment directly, and emit returns Unit in all cases.
 */
package app.flow2;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment;

import app.ui.binding.ImageTextBinding;
import app.selection.ui.SelectedFood;
import app.viewdrag.ViewDragCallback;
import app.ui.helpers.NavigationUtilsKtKt;
import app.util.ui.ToastUtils;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CreateFoodCollector implements FlowCollector {
    public final int mode;
    public final CreateFoodFragment fragment;

    public CreateFoodCollector(CreateFoodFragment createFoodFragment, int i) {
        this.mode = i;
        this.fragment = createFoodFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                String str = (String) value;
                CreateFoodFragment createFoodFragment = this.fragment;
                // A non-null string is shown as a toast. A null instead navigates the nav host to
                // a fixed destination with the default nav options, so null acts as a signal
                // rather than an empty message.
                if (str != null) {
                    ToastUtils.showToast(createFoodFragment, str);
                    break;
                } else {
                    NavigationUtilsKtKt.navigateFromNavHost((NavHostFragment) createFoodFragment.backPressedLazy.getValue(), 2131362165, NavigationUtilsKtKt.getDefaultNavOptions());
                    break;
                }
            case 1:
                // The value must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                boolean enabled = ((Boolean) value).booleanValue();
                CreateFoodFragment createFoodFragment2 = this.fragment;
                // True sets the label to the #FEFEFE text colour with one background resource, and
                // false sets #838383 with another, so the label's look follows the flag on every
                // emission.
                if (enabled) {
                    ImageTextBinding imageTextBinding = (ImageTextBinding) createFoodFragment2.getBinding();
                    int color = Color.parseColor("#FEFEFE");
                    TextView textView = imageTextBinding.labelText;
                    textView.setTextColor(color);
                    textView.setBackgroundResource(2131231331);
                    break;
                } else {
                    ImageTextBinding imageTextBinding2 = (ImageTextBinding) createFoodFragment2.getBinding();
                    int color2 = Color.parseColor("#838383");
                    TextView textView2 = imageTextBinding2.labelText;
                    textView2.setTextColor(color2);
                    textView2.setBackgroundResource(2131231332);
                    break;
                }
            default:
                SelectedFood selectedFood = (SelectedFood) value;
                // A bundle with click_food_action set to create_food is passed, with the name
                // click_food, to ViewDragCallback.logEvent before anything else happens.
                ViewDragCallback.logEvent(BundleKt.bundleOf(TuplesKt.to("click_food_action", "create_food")), "click_food");
                // The food is stored in a static field on AddFoodFragment, which outlives this
                // fragment, before the back stack is popped through this fragment's own nav
                // controller.
                AddFoodFragment.pendingFood = selectedFood;
                NavHostFragment.findNavController(this.fragment).popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
