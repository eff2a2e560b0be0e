package app.food.amount;

import app.flow.LifecycleScopeUtil;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that attaches one collector per view model flow. All of them go in the scope
 * handed to create.
 */
public final class FoodFieldObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AddFoodDetailFragment fragment;

    public FoodFieldObserver(AddFoodDetailFragment addFoodDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addFoodDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FoodFieldObserver foodFieldObserver = new FoodFieldObserver(this.fragment, continuation);
        foodFieldObserver.scope = obj;
        return foodFieldObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FoodFieldObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // scope is set only in create. invoke always builds a fresh instance through create, so
        // scope holds the CoroutineScope passed to invoke.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AddFoodDetailFragment addFoodDetailFragment = this.fragment;
        // collectIn takes no continuation, so this body never waits on a flow. It returns Unit
        // once every collector is attached.
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().caloriesStateFlow, new FoodDetailBinder(addFoodDetailFragment, 9));
        addFoodDetailFragment = this.fragment;
        // Each FoodDetailBinder gets a distinct id from 0 to 18, each used exactly once. The ids
        // do not follow the order of the flows here.
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().proteinStateFlow, new FoodDetailBinder(addFoodDetailFragment, 11));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().fatStateFlow, new FoodDetailBinder(addFoodDetailFragment, 12));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().carbsStateFlow, new FoodDetailBinder(addFoodDetailFragment, 13));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().sodiumStateFlow, new FoodDetailBinder(addFoodDetailFragment, 14));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().cholesterolStateFlow, new FoodDetailBinder(addFoodDetailFragment, 15));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().fiberStateFlow, new FoodDetailBinder(addFoodDetailFragment, 16));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().sugarStateFlow, new FoodDetailBinder(addFoodDetailFragment, 17));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().vitaminAStateFlow, new FoodDetailBinder(addFoodDetailFragment, 18));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().vitaminCStateFlow, new FoodDetailBinder(addFoodDetailFragment, 0));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().calciumStateFlow, new FoodDetailBinder(addFoodDetailFragment, 1));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().servingSizeStateFlow, new FoodDetailBinder(addFoodDetailFragment, 2));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().servingCountStateFlow, new FoodDetailBinder(addFoodDetailFragment, 3));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().servingUnitStateFlow, new FoodDetailBinder(addFoodDetailFragment, 4));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().mealTypeStateFlow, new FoodDetailBinder(addFoodDetailFragment, 5));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().dateStateFlow, new FoodDetailBinder(addFoodDetailFragment, 6));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().selectedAmountPairState, new FoodDetailBinder(addFoodDetailFragment, 7));
        addFoodDetailFragment = this.fragment;
        // totalCaloriesState is collected, but EmptyFloatCollector drops every value, so no binder
        // receives it.
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().totalCaloriesState, EmptyFloatCollector.INSTANCE);
        addFoodDetailFragment = this.fragment;
        // amountStateFlow and foodNameState are attached last. Their ids, 8 and 10, fill the gaps
        // left by the earlier binders.
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().amountStateFlow, new FoodDetailBinder(addFoodDetailFragment, 8));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().foodNameState, new FoodDetailBinder(addFoodDetailFragment, 10));
        return Unit.INSTANCE;
    }
}
