/*
 * Coroutine body that puts the year from a year-change event into the view model's birth year
 * state flow and returns Unit without suspending. create drops its scope argument and copies the
 * action and view model into a new instance, which invoke then runs.
 */
package app.calorie.tracking;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetMealLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenderAction achieveAction;
    public final CalorieViewModel viewModel;

    public SetMealLambda(GenderAction genderAction, CalorieViewModel calorieViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.achieveAction = genderAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetMealLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.getBirthYear();
        // The action is declared as GenderAction but is cast to ChangeYearEvent. Only a
        // ChangeYearEvent may therefore be passed; any other action throws ClassCastException
        // here.
        Integer num = new Integer(((ChangeYearEvent) this.achieveAction).year);
        // Calling getClass throws NullPointerException if getBirthYear returned null, before
        // setValue is reached.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(num);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetMealLambda(this.achieveAction, this.viewModel, completion);
    }
}
