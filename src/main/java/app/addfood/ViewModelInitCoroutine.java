/*
 * Startup lambda for AddFoodViewModel. Given a CoroutineScope, it launches LoadFoodGroupsCoroutine
 * on the IO dispatcher and registers an IndexedFlowCollector on the view model's paged foods, both
 * in that scope. It returns right after these two calls, so loading and collecting carry on by
 * themselves.
 */
package app.addfood;

import app.calories.ui.IndexedFlowCollector;
import app.util.LifecycleScopeUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ViewModelInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from invoke's first argument, which invoke has already cast to CoroutineScope.
     */
    public Object scope;
    public final AddFoodViewModel viewModel;

    public ViewModelInitCoroutine(AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps each scope apart from the others.
        ViewModelInitCoroutine coroutine = new ViewModelInitCoroutine(viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((ViewModelInitCoroutine) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();

        // The job runs on the IO pool instead of the scope's own dispatcher, and as a child of
        // coroutineScope it is cancelled along with that scope.
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new LoadFoodGroupsCoroutine(viewModel));
        // launch returns at once, so this collection is set up without waiting for the launched
        // job to finish.
        LifecycleScopeUtil.collectFlow(coroutineScope, viewModel.getPagedFoods(), new IndexedFlowCollector(viewModel, 9));


        // Completes without suspending, and the launched work keeps running in the scope.
        return Unit.INSTANCE;
    }

}
