/*
 * Wires StartingHeightFragment's height picker to its handlers. When invoked with a
 * CoroutineScope, it sends the picker's real-value flow to an IndexedFlowCollector and its unit
 * flow to a UnitNumberCollector, both through LifecycleScopeUtil.launchCollect in that same scope.
 * The scope arrives as invoke's first argument, is stored in input by create, and is read back in
 * invokeSuspend, which returns Unit without suspending.
 */
package app.height;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.calories.ui.IndexedFlowCollector;
import app.ui.binding.StartingHeightBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.LifecycleScopeUtil;

public final class HeightObserverContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final StartingHeightFragment fragment;
    public Object input;

    public HeightObserverContinuation(StartingHeightFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        HeightObserverContinuation lambda = new HeightObserverContinuation(fragment, continuation);
        lambda.input = item;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HeightObserverContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);


        // Both calls reuse this one scope taken from input; the fragment's binding must already
        // exist here, since getBinding() is cast and dereferenced at once.
        CoroutineScope scope = (CoroutineScope) input;
        StartingHeightFragment fragment = this.fragment;

        LifecycleScopeUtil.launchCollect(scope, ((StartingHeightBinding) fragment.getBinding()).tallPicker.getRealValue(), new IndexedFlowCollector(fragment, 7));
        LifecycleScopeUtil.launchCollect(scope, ((StartingHeightBinding) fragment.getBinding()).tallPicker.getUnitValue(), new UnitNumberCollector(fragment));

        return Unit.INSTANCE;
    }
}
