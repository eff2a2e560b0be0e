/*
 * Wires the food detail screen to its view model: when run in a coroutine scope it hands twenty
 * view model flows to LifecycleScopeUtil.collectIn in that scope, each paired with a collector.
 * Nineteen use a FoodDetailBinder bound to the fragment with a distinct code from 0 to 18, and the
 * total calories flow goes to EmptyFloatCollector. The body never suspends; it only registers the
 * collections and returns.
 */
package app.food.amount;

import app.util.LifecycleScopeUtil;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FoodFieldObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend reads it, so it must be set before
     * the body runs, which create does.
     */
    public Object scope;
    /**
     * Fragment whose view model supplies every flow and which each FoodDetailBinder is bound to.
     */
    public final AddFoodDetailFragment fragment;

    public FoodFieldObserver(AddFoodDetailFragment addFoodDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addFoodDetailFragment;
    }

    /**
     * Unlike the amount lambdas, keeps the first argument: the new instance stores it as the scope
     * that all collections are started in.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FoodFieldObserver foodFieldObserver = new FoodFieldObserver(this.fragment, continuation);
        foodFieldObserver.scope = obj;
        return foodFieldObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; the body runs immediately with Unit as its
        // result, so throwOnFailure lets it through.
        return ((FoodFieldObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // All twenty collections are started in this one scope, in the order written below.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AddFoodDetailFragment addFoodDetailFragment = this.fragment;
        // Binder codes do not follow the order of registration: favourite gets 9, name 11, the
        // nutrients 12 to 18 and 0 to 6, amount state 7, amount 8 and units 10; keep each code
        // with its flow when reordering.
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().isFavourite(), new FoodDetailBinder(addFoodDetailFragment, 9));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getNameFood(), new FoodDetailBinder(addFoodDetailFragment, 11));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getCaloriesFood(), new FoodDetailBinder(addFoodDetailFragment, 12));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getCarbFood(), new FoodDetailBinder(addFoodDetailFragment, 13));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getProteinFood(), new FoodDetailBinder(addFoodDetailFragment, 14));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getFatFood(), new FoodDetailBinder(addFoodDetailFragment, 15));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getCholesterolFood(), new FoodDetailBinder(addFoodDetailFragment, 16));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getSodiumFood(), new FoodDetailBinder(addFoodDetailFragment, 17));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getFiberFood(), new FoodDetailBinder(addFoodDetailFragment, 18));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getVitaminAFood(), new FoodDetailBinder(addFoodDetailFragment, 0));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getVitaminCFood(), new FoodDetailBinder(addFoodDetailFragment, 1));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getVitaminEFood(), new FoodDetailBinder(addFoodDetailFragment, 2));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getCalciumFood(), new FoodDetailBinder(addFoodDetailFragment, 3));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getIronFood(), new FoodDetailBinder(addFoodDetailFragment, 4));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getPotassiumFood(), new FoodDetailBinder(addFoodDetailFragment, 5));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getZincFood(), new FoodDetailBinder(addFoodDetailFragment, 6));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getAmountState(), new FoodDetailBinder(addFoodDetailFragment, 7));
        addFoodDetailFragment = this.fragment;
        // Total calories is the only flow collected without a binder; its values are dropped by
        // EmptyFloatCollector, so nothing on screen depends on it here.
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getTotalCalories(), EmptyFloatCollector.INSTANCE);
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getAmount(), new FoodDetailBinder(addFoodDetailFragment, 8));
        addFoodDetailFragment = this.fragment;
        LifecycleScopeUtil.collectIn(coroutineScope, addFoodDetailFragment.getViewModel().getUnitsFood(), new FoodDetailBinder(addFoodDetailFragment, 10));
        // Returns Unit right after the last registration; no call here suspends.
        return Unit.INSTANCE;
    }
}
