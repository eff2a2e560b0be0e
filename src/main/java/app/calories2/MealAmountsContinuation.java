/*
 * Keeps the frame of a suspended LocalMealFoodRepository.saveMealFoodAmounts call: the fields hold
 * its locals across suspension, and resuming re-enters that method with this frame.
 */
package app.calories2;

import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood;
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class MealAmountsContinuation extends ContinuationImpl {
    public LocalMealFoodRepository currentRepository;
    public MealFood mealFood;
    public List items;
    public MealWithAmounts mealWithAmounts;
    public Iterator iterator;
    public Object result;
    public int label;
    public final LocalMealFoodRepository repository;

    public MealAmountsContinuation(LocalMealFoodRepository localMealFoodRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = localMealFoodRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resume, and the call passes null for both arguments, so
        // anything the method needs on resume must come from this frame's fields.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveMealFoodAmounts(null, null, this);
    }
}
