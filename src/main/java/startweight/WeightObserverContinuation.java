package startweight;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.calories.ui.IndexedFlowCollector;
import app.ui.binding.StartingWeightBinding;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.LifecycleScopeUtil;

/**
 * Starts collecting the weight picker's value and unit flows in the scope handed to create, as
 * the starting height screen does with its picker.
 */
public final class WeightObserverContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final StartingWeightFragment fragment;
    public Object input;

    public WeightObserverContinuation(StartingWeightFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        WeightObserverContinuation lambda = new WeightObserverContinuation(fragment, continuation);
        lambda.input = item;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WeightObserverContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope) input;
        StartingWeightBinding binding = (StartingWeightBinding) fragment.getBinding();
        // The weight text and the view model follow the picker's value; the unit options and the
        // view model's weight mode follow its unit.
        LifecycleScopeUtil.launchCollect(scope, binding.weightPicker.getRealValue(), new IndexedFlowCollector(fragment, 8));
        LifecycleScopeUtil.launchCollect(scope, binding.weightPicker.getUnitValue(), new WeightUnitCollector(fragment));
        return Unit.INSTANCE;
    }
}
