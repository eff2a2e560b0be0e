/*
 * Reacts to events for the create-recipe screen, with kind choosing the handling. Kind 0 shows a
 * text message on the fragment. Any other kind logs a create click, stores the chosen food in
 * AddFoodFragment.pendingFood and leaves this screen through the navigation controller.
 */
package app.createrecipe;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import app.selection.ui.SelectedFood;
import extensions.FragmentExtensions;
import app.viewdrag.ViewDragCallback;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RecipeEventCollector implements FlowCollector {
    public final CreateRecipeFragment fragment;
    public final int kind;

    public RecipeEventCollector(CreateRecipeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                String str = (String) value;
                // A null message is ignored.
                if (str != null) {
                    FragmentExtensions.showMessage(fragment, str);
                }
                return Unit.INSTANCE;
            default:
                SelectedFood selectedFood = (SelectedFood) value;
                ViewDragCallback.logEvent(
                        BundleKt.bundleOf(TuplesKt.to("click_recipe_action", "create")), "click_recipe");
                // The food is stored in the shared static before popBackStack, so it is already
                // set when this screen is removed.
                AddFoodFragment.pendingFood = selectedFood;
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
