/*
 * Collects the day's calorie record and rebuilds the fragment's selectedFoods list with one
 * placeholder entry per meal type found among the day's meals. It first scans the meals into six
 * flags, then clears the shared list and appends new LanmeTix objects in a fixed order: Breakfast,
 * BreakfastSnack, Lunch, AfternoonSnack, Dinner, EveningSnack. Whatever the list held before is
 * dropped on each non-null emission that gets past the scan.
 */
package app.addfood;

import app.ui.binding.AddFoodFragmentBinding;
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix;
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LanmeTixCollector implements FlowCollector {
    public final AddFoodFragment fragment;

    public LanmeTixCollector(AddFoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CaloriesDailyWithFood value = (CaloriesDailyWithFood) obj;
        // A null record leaves selectedFoods as it was instead of emptying it.
        if (value == null) {
            return Unit.INSTANCE;
        }
        AddFoodFragment addFoodFragment = this.fragment;
        AddFoodFragmentBinding binding = (AddFoodFragmentBinding) addFoodFragment.getBinding();
        // All flags start false, so a day with no meals leaves selectedFoods empty after the
        // clear.
        boolean hasBreakfast = false; // Breakfast
        boolean hasBreakfastSnack = false; // BreakfastSnack
        boolean hasLunch = false; // Lunch
        boolean hasAfternoonSnack = false; // AfternoonSnack
        boolean hasDinner = false; // Dinner
        boolean hasEveningSnack = false; // EveningSnack
        // Repeated meal types set the same flag, so each type appears at most once afterwards. An
        // unlisted LanmeTix subtype throws here, before the list is cleared.
        for (LanmeTix mode : value.getCaloriesDaily().getMeals()) {
            if (mode instanceof LanmeTix.Breakfast) {
                hasBreakfast = true;
            } else if (mode instanceof LanmeTix.BreakfastSnack) {
                hasBreakfastSnack = true;
            } else if (mode instanceof LanmeTix.Lunch) {
                hasLunch = true;
            } else if (mode instanceof LanmeTix.AfternoonSnack) {
                hasAfternoonSnack = true;
            } else if (mode instanceof LanmeTix.Dinner) {
                hasDinner = true;
            } else if (mode instanceof LanmeTix.EveningSnack) {
                hasEveningSnack = true;
            } else {
                throw new Ya.l(0);
            }
        }
        // Rebuild the list with one entry per meal of the day, in fixed order
        addFoodFragment.selectedFoods.clear();

        if (hasBreakfast) {
            // New entries carry 0.0f rather than amounts from the meals, so only the meal types
            // survive. For example, meals [Dinner, Breakfast, Dinner] become [Breakfast(0.0f),
            // Dinner(0.0f)].
            addFoodFragment.selectedFoods.add(new LanmeTix.Breakfast(0.0f));
        }
        if (hasBreakfastSnack) {
            addFoodFragment.selectedFoods.add(new LanmeTix.BreakfastSnack(0.0f));
        }
        if (hasLunch) {
            addFoodFragment.selectedFoods.add(new LanmeTix.Lunch(0.0f));
        }
        if (hasAfternoonSnack) {
            addFoodFragment.selectedFoods.add(new LanmeTix.AfternoonSnack(0.0f));
        }
        if (hasDinner) {
            addFoodFragment.selectedFoods.add(new LanmeTix.Dinner(0.0f));
        }
        if (hasEveningSnack) {
            addFoodFragment.selectedFoods.add(new LanmeTix.EveningSnack(0.0f));
        }
        // No path here suspends: every emission either returns Unit or throws.
        return Unit.INSTANCE;
    }
}
