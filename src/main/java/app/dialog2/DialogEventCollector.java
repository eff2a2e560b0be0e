/*
 * A coroutine body that wires the AddWaterDialog's view model to its views. create stores the
 * CoroutineScope it is given in value. invokeSuspend hands textFlow to a DialogTextCollector with
 * field 0 and progressFlow to one with field 1, each through LifecycleScopeUtil.collectFlow in
 * that scope. invoke builds a fresh instance per call through create and runs it at once, and the
 * body returns Unit without suspending.
 */
package app.dialog2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.LifecycleScopeUtil;

public final class DialogEventCollector extends SuspendLambda implements Function2 {
    public final AddWaterDialog dialog;
    /**
     * The scope from create; invoke casts its first argument to CoroutineScope, so any other type
     * fails there with ClassCastException.
     */
    public Object value;

    public DialogEventCollector(AddWaterDialog addWaterDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = addWaterDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DialogEventCollector event = new DialogEventCollector(dialog, continuation);
        event.value = value;
        return event;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DialogEventCollector event = (DialogEventCollector) create((CoroutineScope) p1, (Continuation) p2);
        return event.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) value;
        AddWaterDialog addWaterDialog = dialog;
        // Text goes to field 0 and progress to field 1; swapping the codes would make the
        // collector cast Strings as Integers.
        LifecycleScopeUtil.collectFlow(coroutineScope, addWaterDialog.getViewModel().textFlow, new DialogTextCollector(addWaterDialog, 0));
        LifecycleScopeUtil.collectFlow(coroutineScope, addWaterDialog.getViewModel().progressFlow, new DialogTextCollector(addWaterDialog, 1));
        return Unit.INSTANCE;
    }
}
