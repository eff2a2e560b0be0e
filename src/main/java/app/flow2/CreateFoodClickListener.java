package app.flow2;

import android.view.View;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment;

/**
 * Click handler for the create-food screen. Mode 0 goes through the back-press dispatcher, and any
 * other mode sends an event chosen by the current destination.
 */
public final class CreateFoodClickListener implements View.OnClickListener {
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
                this.fragment.requireActivity().getOnBackPressedDispatcher().d();
                break;
            default:
                CreateFoodFragment createFoodFragment = this.fragment;
                // The event sent depends on the current navigation destination.
                ads.F_2 destination = ((e1.t_2) createFoodFragment.launcherLazy.getValue()).g();
                // A null destination, or an id matching neither value below, sends no event.
                Integer actionId = destination != null ? destination.j : null;
                if (actionId != null && actionId.intValue() == 2131362166) {
                    createFoodFragment.getViewModel().onEvent(CancelFoodAction.INSTANCE);
                } else if (actionId != null && actionId.intValue() == 2131362165) {
                    createFoodFragment.getViewModel().onEvent(ResetFoodEvent.INSTANCE);
                }
                break;
        }
    }
}
