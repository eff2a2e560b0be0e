/*
 * Handles a SearchFoodAllEvent. It copies the current _searchKeyword value into lastSearchKeyword
 * and then passes the event's keyword to _searchKeyword.j. Unlike its sibling lambdas, it has no
 * retry loop. The cast throws ClassCastException for any other FoodEvent.
 */
package app.addfood2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateSelectedSuspend extends cb.j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final FoodEvent action;

    public UpdateSelectedSuspend(ab.b_2 continuation, FoodEvent foodEvent, AddFoodViewModel addFoodViewModel) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.action = foodEvent;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        return new UpdateSelectedSuspend(continuation, this.action, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSelectedSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AddFoodViewModel addFoodViewModel = this.viewModel;
        // Read before j is called, so lastSearchKeyword holds the keyword from before this event;
        // swapping the two lines would store the value read after j instead.
        addFoodViewModel.lastSearchKeyword = (String) addFoodViewModel._searchKeyword.getValue();
        SearchFoodAllEvent searchEvent = (SearchFoodAllEvent) this.action;
        addFoodViewModel._searchKeyword.j(searchEvent.keyword);
        return Unit.INSTANCE;
    }
}
