/*
 * A suspend lambda that writes the list captured at construction into the view model's
 * _selectedFoods. create ignores its first argument and copies the view model and list into a new
 * instance.
 */
package app.addfood2;

import Dc.L0_2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshListSuspend extends cb.j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final List items;

    public RefreshListSuspend(AddFoodViewModel addFoodViewModel, List list, ab.b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.items = list;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        return new RefreshListSuspend(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshListSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 _selectedFoods = this.viewModel._selectedFoods;
        Object value;
        // Reads the current value and calls i with it and items, repeating until i returns true.
        // Only the value is re-read on each try; items stays the same.
        do {
            value = _selectedFoods.getValue();
        } while (!_selectedFoods.i(value, this.items));
        return Unit.INSTANCE;
    }
}
