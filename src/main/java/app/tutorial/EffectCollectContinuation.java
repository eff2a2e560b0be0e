package app.tutorial;

import Ac.CoroutineScope;
import Ac.I_2;
import Ac.w0_2;

import ab.Continuation;

import bb.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectCollectContinuation extends cb.SuspendLambda implements Function2 {

    public final TutorialViewModel holder;
    public final AuthContext source;
    public Object input;

    /**
     * Reacts to a new FAB state: starts or stops the tutorial sequence, then publishes the state.
     */
    public EffectCollectContinuation(AuthContext source, TutorialViewModel holder, Continuation continuation) {

        super(2, continuation);
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object item, Continuation completion) {
        EffectCollectContinuation i = new EffectCollectContinuation(source, holder, completion);
        i.input = item;
        return i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EffectCollectContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // input is the scope passed to create; invoke always goes through create, so it is set
        // here.
        CoroutineScope it = (CoroutineScope) input;
        FabState state = source.state;
        w0_2 job;

        if (state instanceof SaveMealFoodsCoroutine) {

            // The job is kept on the holder so a later state can reach it; a new launch replaces
            // the reference.
            job = I_2.o(it, null, null, new TutorialSequence(holder, null), 3);
            holder.tutorialJob = job;
        }

        if (state instanceof AddFoodEvents) {
            // Nothing is called when no sequence was ever started.
            if ((job = holder.tutorialJob) != null) {
                job.a(null);
            }
        }

        // Runs for every state, including the two handled above.
        I_2.o(it, null, null, new StateUpdateContinuation(holder, state, null), 3);

        return Unit.INSTANCE;
    }
}
