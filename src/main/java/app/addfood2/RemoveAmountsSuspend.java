/*
 * Removes from the selected-foods list every entry that a SameFoodIdMatcher, built for any amount
 * of the RemoveFoodEvent's meal, accepts. It then writes the shortened list back to
 * _selectedFoods. The work is done on a new mutable copy of the current value. The action must be
 * a RemoveFoodEvent or the cast throws ClassCastException.
 */
package app.addfood2;

import Dc.L0_2;

import app.addfood.PredicateAdapter;
import app.addfood.SameFoodIdMatcher;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood;

import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RemoveAmountsSuspend extends cb.j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final FoodEvent action;

    public RemoveAmountsSuspend(ab.b_2 continuation, FoodEvent foodEvent, AddFoodViewModel addFoodViewModel) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.action = foodEvent;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        return new RemoveAmountsSuspend(continuation, this.action, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveAmountsSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object currentSelected;
        Collection mutableSelected;
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once before filtering. If _selectedFoods changes during the loop below, the copy
        // still reflects this earlier value.
        currentSelected = this.viewModel._selectedFoods.getValue();
        mutableSelected = CollectionsKt.toMutableList((Collection) currentSelected);
        Iterator it = ((RemoveFoodEvent) this.action).foodSelected.mealWithAmounts.getAmounts().iterator();
        while (it.hasNext()) {
            // Runs one removeIf pass for each amount. With 3 amounts and 10 selected foods that is
            // up to 30 predicate checks, fewer if entries are removed along the way.
            mutableSelected.removeIf(new PredicateAdapter(new SameFoodIdMatcher((TotalAmountMealFood) it.next(), 2), 3));
        }
        L0_2 _selectedFoods;
        Object value;
        // Re-reads the value and calls i with it and mutableSelected until i returns true; the
        // filtered copy is not rebuilt between tries.
        do {
            _selectedFoods = this.viewModel._selectedFoods;
            value = _selectedFoods.getValue();
        } while (!_selectedFoods.i(value, mutableSelected));
        return Unit.INSTANCE;
    }
}
