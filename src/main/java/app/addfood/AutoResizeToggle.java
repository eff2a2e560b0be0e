/*
 * Coroutine body that inverts the view model's auto resize flag, logs the change, and stores the
 * final flag with Hawk under the key "AUTO_RESIZE". It reads _autoResizeState, negates it, and
 * logs an edit_food event with the negated value. Then, if _isLoadingState holds true, it passes a
 * new ClearLoadingFlag and the scope to I_2.o and forces the flag to true. The scope comes from
 * create, so invokeSuspend needs an instance made through create.
 */
package app.addfood;

import kotlinx.coroutines.CoroutineScope;
import Ac.I_2;
import Dc.L0_2;
import kotlin.coroutines.Continuation;
import analytics.AnalyticsModule;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.orhanobut.hawk.Hawk;
import w0.e_2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoResizeToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AddFoodViewModel viewModel;

    public AutoResizeToggle(AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AutoResizeToggle autoResizeToggle = new AutoResizeToggle(this.viewModel, continuation);
        autoResizeToggle.scope = scope;
        return autoResizeToggle;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AutoResizeToggle) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        L0_2 stateFlowImpl = this.viewModel._autoResizeState;
        // Casts the current value to Boolean and negates it, so a state of false yields true.
        boolean enabled = !((Boolean) stateFlowImpl.getValue()).booleanValue();
        // The event records the negated value, which is logged before the loading check below can
        // force the flag to true.
        Pair[] pairArr = {TuplesKt.to("edit_food_type", enabled ? "auto_resize_on" : "auto_resize_off")};
        AnalyticsModule.logEvent(e_2.b(pairArr), "edit_food");
        L0_2 stateFlowImpl2 = this.viewModel._isLoadingState;
        // Loading check, read after the event has already been logged.
        if (((Boolean) stateFlowImpl2.getValue()).booleanValue()) {
            // while the loading flag is set, it gets cleared and auto resize stays on
            I_2.o(coroutineScope, null, null, new ClearLoadingFlag(this.viewModel, null), 3);
            enabled = true;
        }
        L0_2 stateFlowImpl3;
        // Rereads _autoResizeState each pass and calls i with the read value and the new flag,
        // repeating until i returns true.
        do {
            stateFlowImpl3 = this.viewModel._autoResizeState;
            value = stateFlowImpl3.getValue();
        } while (!stateFlowImpl3.i(value, Boolean.valueOf(enabled)));
        // Runs after the state loop, so the saved preference equals the flag that ended in
        // _autoResizeState.
        Hawk.put("AUTO_RESIZE", Boolean.valueOf(enabled));
        return Unit.INSTANCE;
    }
}
