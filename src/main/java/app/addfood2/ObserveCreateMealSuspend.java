package app.addfood2;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment;

import flows.LifecycleScopeUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveCreateMealSuspend extends cb.j_2 implements Function2 {
    public Object scope;
    public final CreateMealFragment fragment;

    public ObserveCreateMealSuspend(CreateMealFragment createMealFragment, ab.b_2 continuation) {
        super(2, continuation);
        this.fragment = createMealFragment;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        ObserveCreateMealSuspend observeCreateMealSuspend = new ObserveCreateMealSuspend(this.fragment, continuation);
        observeCreateMealSuspend.scope = obj;
        return observeCreateMealSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveCreateMealSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Ac.F_2 coroutineScope = (Ac.F_2) this.scope;
        CreateMealFragment createMealFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, ((AddFoodViewModel) createMealFragment.viewModel.getValue()).effects, new CreateMealEmitter(createMealFragment, 0));
        CreateMealFragment createMealFragment2 = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, ((AddFoodViewModel) createMealFragment2.viewModel.getValue()).navigation, new CreateMealEmitter(createMealFragment2, 1));
        return Unit.INSTANCE;
    }
}
