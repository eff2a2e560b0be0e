/*
 * Coroutine body that, given a date selection, starts loading that date's data in the repository's
 * own scope. invoke builds a fresh copy through create and runs it at once. invokeSuspend reads
 * the repository from the view model, casts the selection to ChooseDate and hands a DateLoadJob
 * for that date to CoroutineLauncher, then returns Unit.
 */
package app.calories.ui2;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import data.DateLoadJob;

import repository.AllRepository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final AllDishesFilter selection;

    public DateSyncJob(HomeViewModel viewModel, AllDishesFilter selection, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DateSyncJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DateSyncJob(this.viewModel, this.selection, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AllRepository repository = this.viewModel.getAllRepository();
        // Any selection that is not a ChooseDate throws ClassCastException here.
        ChooseDate chooseDate = (ChooseDate) this.selection;
        DateLoadJob job = new DateLoadJob(repository, chooseDate.date, null);
        // The job is launched in the repository's scope rather than this coroutine's, and this
        // method returns Unit without waiting for it.
        CoroutineLauncher.INSTANCE.launch(repository.getScope(), null, null, job, 3);

        return Unit.INSTANCE;
    }
}
