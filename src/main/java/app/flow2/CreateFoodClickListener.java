/*
 * Click handler for the create-food fragment whose action is fixed by an integer given at
 * construction. Mode 0 runs the activity's back-press dispatcher, and any other mode sends the
 * view model an event chosen by the current navigation destination.
 */
package app.flow2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment;

public final class CreateFoodClickListener implements View.OnClickListener {
    /**
     * Only 0 takes the back-press path; every other value, negatives included, takes the
     * destination branch.
     */
    public final int infoMode;
    public final CreateFoodFragment fragment;

    public CreateFoodClickListener(CreateFoodFragment createFoodFragment, int i) {
        this.infoMode = i;
        this.fragment = createFoodFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.infoMode) {
            case 0:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                CreateFoodFragment createFoodFragment = this.fragment;
                // The event sent depends on the current navigation destination.
                NavDestination destination = ((NavController) createFoodFragment.launcherLazy.getValue()).getCurrentDestination();
                // With no current destination, actionId stays null, so no event is sent and the
                // click has no effect.
                Integer actionId = destination != null ? destination.getId() : null;
                // Only two destination ids are handled: the first sends CancelFoodAction and the
                // second ResetFoodEvent, and any other destination is ignored.
                if (actionId != null && actionId.intValue() == 2131362166) {
                    createFoodFragment.getViewModel().onEvent(CancelFoodAction.INSTANCE);
                } else if (actionId != null && actionId.intValue() == 2131362165) {
                    createFoodFragment.getViewModel().onEvent(ResetFoodEvent.INSTANCE);
                }
                break;
        }
    }
}
