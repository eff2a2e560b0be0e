/*
 * A coroutine body that builds the three UserBelvoTo entries for weight loss, maintain and gain,
 * in that order, and passes them as one list to the repository's modeFlow through j. invoke makes
 * a fresh instance through create for each call and runs invokeSuspend at once with Unit. The body
 * finishes without suspending, so a normal run returns Unit.
 */
package app.calories;

import Dc.L0_2;

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BelvoToLoader extends SuspendLambda implements Function2 {
    public final ProfileRepository repository;

    public BelvoToLoader(ProfileRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BelvoToLoader(repository, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BelvoToLoader calories = (BelvoToLoader) create((CoroutineScope) p1, (Continuation) p2);
        return calories.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any work is done.
        ResultKt.throwOnFailure(result);
        ProfileRepository repository = this.repository;
        L0_2 modeFlow = repository.modeFlow;
        // Throws NullPointerException when userCalories is null, so nothing reaches modeFlow in
        // that case.
        repository.userCalories.getClass();
        // Array order is list order: loss at 0, maintain at 1, gain at 2.
        UserBelvoTo[] valueArr = new UserBelvoTo[3];
        UserBelvoTo.Companion companion = UserBelvoTo.Companion;
        valueArr[0] = companion.getWeightLoss();
        valueArr[1] = companion.getWeightMaintain();
        valueArr[2] = companion.getWeightGain();
        modeFlow.j(CollectionsKt.listOf(valueArr));
        return Unit.INSTANCE;
    }
}
