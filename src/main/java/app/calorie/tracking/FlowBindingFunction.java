/*
 * Suspend lambda that, given a coroutine scope, wires flows to their collectors through
 * LifecycleScopeUtil.collectIn. The first two calls feed the first item of the binding's activity
 * and BelvoTo lists into the view model. The third reduces each meal plan to its smallest week,
 * and the rest pass each view model flow to a LogEmitter. create stores the scope in a fresh
 * instance and invoke runs it directly, returning Unit after the last collectIn call returns.
 */
package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.calories2.FoodSearchViewModel;
import util.LifecycleScopeUtil;

public final class FlowBindingFunction extends SuspendLambda implements Function2 {
    /**
     * This is set only by create, and invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final FoodSearchViewModel binding;
    public final OnboardViewModel viewModel;

    /**
     * The view model is handed to emitters whose constructors take CalorieViewModel, so
     * OnboardViewModel must be assignable to CalorieViewModel.
     */
    public FlowBindingFunction(FoodSearchViewModel binding, OnboardViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        FlowBindingFunction function = new FlowBindingFunction(this.binding, this.viewModel, completion);
        function.scope = scope;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a CoroutineScope, otherwise the cast fails before any new
        // instance is built.
        return ((FlowBindingFunction) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FoodSearchViewModel source = this.binding;
        OnboardViewModel model = this.viewModel;
        // FirstItemEmitter kind 1 writes the first activity to the selected-date source, and kind
        // 0 writes the first BelvoTo item to the pending-date source. Swapping the kinds would
        // make their casts fail.
        LifecycleScopeUtil.collectIn(coroutineScope, source.activityFlow, new FirstItemEmitter(model, 1));
        LifecycleScopeUtil.collectIn(coroutineScope, source.belvoToFlow, new FirstItemEmitter(model, 0));
        // mealPlan has two collectors: this one updates the pending-action source, and the
        // LogEmitter further down only records each value.
        LifecycleScopeUtil.collectIn(coroutineScope, model.mealPlan, new BelvoToWeekEmitter(model));
        // Each LogEmitter casts to its own type. `logNumber` takes any Number, and the others need
        // Double, Integer, HealthyWeight, UserActivity, UserGender, UserBelvoTo,
        // ResultBelvoTo or List. Pairing an emitter with a flow of another type makes
        // collection throw ClassCastException.
        LifecycleScopeUtil.collectIn(coroutineScope, model.birthYearInput, LogEmitter.logNumber);
        LifecycleScopeUtil.collectIn(coroutineScope, model.age, LogEmitter.logThirdInteger);
        LifecycleScopeUtil.collectIn(coroutineScope, model.genderInput, LogEmitter.logUserGender);
        LifecycleScopeUtil.collectIn(coroutineScope, model.tall, LogEmitter.logFifthDouble);
        LifecycleScopeUtil.collectIn(coroutineScope, model.weight, LogEmitter.logSixthDouble);
        LifecycleScopeUtil.collectIn(coroutineScope, model.heightAndWeight, LogEmitter.logSeventhDouble);
        LifecycleScopeUtil.collectIn(coroutineScope, model.calorieGoal, LogEmitter.logFirstDouble);
        LifecycleScopeUtil.collectIn(coroutineScope, model.dailyCalories, LogEmitter.logSecondDouble);
        LifecycleScopeUtil.collectIn(coroutineScope, model.tallInCentimeters, LogEmitter.logHealthyWeight);
        LifecycleScopeUtil.collectIn(coroutineScope, model.selectedDate, LogEmitter.logActivity);
        LifecycleScopeUtil.collectIn(coroutineScope, model.selectedDayCalories, LogEmitter.logThirdDouble);
        LifecycleScopeUtil.collectIn(coroutineScope, model.selectedDayLabel, LogEmitter.logInteger);
        LifecycleScopeUtil.collectIn(coroutineScope, model.pendingDate, LogEmitter.logBelvoTo);
        LifecycleScopeUtil.collectIn(coroutineScope, model.mealPlan, LogEmitter.logResultMode);
        LifecycleScopeUtil.collectIn(coroutineScope, model.pendingMeal, LogEmitter.logFourthDouble);
        LifecycleScopeUtil.collectIn(coroutineScope, model.pendingAction, LogEmitter.logSecondInteger);
        LifecycleScopeUtil.collectIn(coroutineScope, model.mealPlanAction, LogEmitter.logList);
        return Unit.INSTANCE;
    }
}
