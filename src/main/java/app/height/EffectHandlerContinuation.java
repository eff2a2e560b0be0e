/*
 * Runs a coroutine body that applies a ChangeTallMode event to StartingHeightViewModel. It sets
 * the view model's mode state and then stores the mode's value in Hawk. invoke builds a fresh copy
 * through create and runs it at once. The body never suspends, so it finishes in that single call.
 */
package app.height;

import com.orhanobut.hawk.Hawk;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectHandlerContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Must be a ChangeTallMode at run time, because invokeSuspend casts it; any other HeightEvent
     * fails with ClassCastException.
     */
    public final HeightEvent action;
    public final StartingHeightViewModel holder;

    public EffectHandlerContinuation(HeightEvent event, StartingHeightViewModel holder, Continuation continuation) {
        super(2, continuation);
        this.action = event;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        return new EffectHandlerContinuation(action, holder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EffectHandlerContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        holder.getModeState().setValue(((ChangeTallMode) action).getMode());
        // Kept with the height text (TALL_RECENT_OLD, in this unit) that the screens read back.
        Hawk.put("TALL_MODE_RECENT_NEW", ((ChangeTallMode) action).getMode().getValue());

        return Unit.INSTANCE;
    }
}
