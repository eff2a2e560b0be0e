/*
 * Runs one of two actions for an AddFoodDetailFragment, chosen by actionId: id 0 yields a new
 * FoodDetailCallback for the fragment with code 2, and any other id starts the fragment's
 * animation controller and yields Unit.
 */
package app.food.amount;

import app.food.amount.FoodDetailCallback;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment;
import ui.overlay.AnimationController;
import ui.overlay.AnimationSetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddFoodDetailAction implements Function0 {
    /**
     * Any value other than 0 takes the animation branch.
     */
    public final int actionId;
    public final AddFoodDetailFragment fragment;

    public AddFoodDetailAction(AddFoodDetailFragment addFoodDetailFragment, int i) {
        this.actionId = i;
        this.fragment = addFoodDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return new FoodDetailCallback(this.fragment, 2);
            default:
                // Builds the controller once from the builder, then starts it
                AnimationController animationController;
                AddFoodDetailFragment addFoodDetailFragment = this.fragment;
                // The controller is cached in viewCleanup; if tutorialDelegate is null nothing is
                // cached, so the next call tries to build again.
                if (addFoodDetailFragment.viewCleanup == null) {
                    AnimationSetBuilder animationSetBuilder = addFoodDetailFragment.tutorialDelegate;
                    animationController = animationSetBuilder != null ? animationSetBuilder.build() : null;
                    addFoodDetailFragment.viewCleanup = animationController;
                }
                AnimationController animationController2 = addFoodDetailFragment.viewCleanup;
                // Still null when there is no builder, in which case nothing starts.
                if (animationController2 != null) {
                    animationController2.start();
                }
                return Unit.INSTANCE;
        }
    }
}
