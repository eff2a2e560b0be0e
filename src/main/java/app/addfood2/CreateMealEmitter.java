/*
 * Collects values from two flows for CreateMealFragment, and index decides how each emitted value
 * is handled. Index 0 treats the value as a message string and shows it as a toast, skipping it
 * when it is null. Any other index treats the value as a SelectedFood. It logs a click_meal event
 * with click_meal_action set to create, stores the food in AddFoodFragment.pendingFood and pops
 * the fragment's navigation back stack.
 */
package app.addfood2;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.viewdrag.ViewDragCallback;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment;

import app.selection.ui.SelectedFood;
import app.util.ui.ToastUtils;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class CreateMealEmitter implements FlowCollector<Object> {
    /**
     * Fixed at construction and chooses the branch in emit: 0 for messages, any other value for
     * the selected-food path.
     */
    public final int index;
    public final CreateMealFragment fragment;

    public CreateMealEmitter(CreateMealFragment createMealFragment, int i) {
        this.index = i;
        this.fragment = createMealFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0: {
                String message = (String) obj;
                if (message != null) {
                    ToastUtils.showToast(this.fragment, message);
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectedFood selectedFood = (SelectedFood) obj;
                ViewDragCallback.logEvent(BundleKt.bundleOf(TuplesKt.to("click_meal_action", "create")), "click_meal");
                // Set before popping, so the static field already holds the food when the back
                // stack changes.
                AddFoodFragment.pendingFood = selectedFood;
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
