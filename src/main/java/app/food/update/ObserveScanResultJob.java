/*
 * Coroutine body that starts observing the scan result view model's UI state in the scope it runs
 * in. create stores the scope receiver on the new instance, and invokeSuspend reads it back. It
 * then passes the scope, the UI state flow and an indexed collector bound to the fragment to a
 * lifecycle helper, and returns Unit at once.
 */
package app.food.update;

import app.calories.ui.IndexedFlowCollector;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.LifecycleScopeUtil;

public final class ObserveScanResultJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receiver scope, set only by create; the constructor leaves it null.
     */
    public Object scope;

    public final ScanResultFragment fragment;

    public ObserveScanResultJob(ScanResultFragment scanResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = scanResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveScanResultJob observeScanResultJob = new ObserveScanResultJob(this.fragment, continuation);
        observeScanResultJob.scope = obj;
        return observeScanResultJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs on the copy made by create, because only that copy holds the scope.
        return ((ObserveScanResultJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ScanResultFragment scanResultFragment = this.fragment;
        // collectFlow takes no continuation, so this body never suspends and returns right after
        // the call; the collector is built with the fragment and index 5.
        LifecycleScopeUtil.collectFlow(coroutineScope, scanResultFragment.getViewModel().getUiState(), new IndexedFlowCollector(scanResultFragment, 5));
        return Unit.INSTANCE;
    }
}
