/*
 * Wires a MyMealsFragment to its view model once it is started with a CoroutineScope.
 * invokeSuspend passes that scope to LifecycleScopeUtil.collectFlow twenty times. Each call pairs
 * one view model flow with a handler: one MealVisibilityCollector and nineteen MyMealsUiCollector
 * instances, each tagged with a number. It then returns Unit without suspending.
 */
package app.flow;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.LifecycleScopeUtil;

public final class MyMealsObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope for one run; create sets it on a fresh instance.
     */
    public Object value;
    public final MyMealsFragment fragment;
    public MyMealsObserver(MyMealsFragment MyMealsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = MyMealsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance is made per call, so the scope passed in never replaces the value of the
        // instance it was created from.
        MyMealsObserver MyMealsObserver = new MyMealsObserver(this.fragment, continuation);
        MyMealsObserver.value = obj;
        return MyMealsObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((MyMealsObserver) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.value;
        // Every collectFlow call receives the same scope, and getViewModel() is called again for
        // each flow.
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().foodStateFlow, new MealVisibilityCollector(this.fragment));
        // The number given to each MyMealsUiCollector selects its handling. The tags run from 11
        // to 18 here and then from 0 to 10 below, so each value from 0 to 18 is used exactly once.
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().lanmeTixFlow, new MyMealsUiCollector(fragment, 11));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().selectedMealFlow, new MyMealsUiCollector(fragment, 12));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().lanmeTixStateFlow, new MyMealsUiCollector(fragment, 13));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().addFoodFlow, new MyMealsUiCollector(fragment, 14));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().breakfastFlow, new MyMealsUiCollector(fragment, 15));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().breakfastSnackFlow, new MyMealsUiCollector(fragment, 16));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().lunchFlow, new MyMealsUiCollector(fragment, 17));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().combinedStateFlow, new MyMealsUiCollector(fragment, 18));
        // The numbering restarts at 0 with mealsStateFlow and ends at 10 with sodiumFlow.
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().mealsStateFlow, new MyMealsUiCollector(fragment, 0));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().afternoonSnackFlow, new MyMealsUiCollector(fragment, 1));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().dinnerFlow, new MyMealsUiCollector(fragment, 2));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().eveningSnackFlow, new MyMealsUiCollector(fragment, 3));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().totalCaloriesFlow, new MyMealsUiCollector(fragment, 4));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().proteinFlow, new MyMealsUiCollector(fragment, 5));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().carbsFlow, new MyMealsUiCollector(fragment, 6));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().fatFlow, new MyMealsUiCollector(fragment, 7));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().fiberFlow, new MyMealsUiCollector(fragment, 8));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().sugarFlow, new MyMealsUiCollector(fragment, 9));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().sodiumFlow, new MyMealsUiCollector(fragment, 10));
        // Returns only after all twenty collectFlow calls have been made, in the listed order.
        return Unit.INSTANCE;
    }
}
