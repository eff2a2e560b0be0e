/*
 * Handles one tutorial effect for TutorialViewModel, reading its FabState from a
 * SetTutorialAddFood. A FirstAutoNextStep state starts the automatic TutorialSequence in the given
 * scope and records its Job on the view model. An AddFoodEvents state cancels the recorded Job if
 * there is one. Whatever the state, it then launches a StateUpdateContinuation that publishes the
 * state into the view model's tutorial state flow.
 */
package app.tutorial;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import tutorialstep.FirstAutoNextStep;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TutorialViewModel holder;
    public final SetTutorialAddFood source;
    public Object input;

    public EffectCollectContinuation(SetTutorialAddFood source, TutorialViewModel holder, Continuation continuation) {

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

        CoroutineScope it = (CoroutineScope) input;
        FabState state = source.getTutorialAddFood();
        Job job;

        // The Job must be stored as soon as the sequence is launched, because it is what a later
        // AddFoodEvents state cancels.
        if (state instanceof FirstAutoNextStep) {

            job = BuildersKt.launch(it, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TutorialSequence(holder, null));
            holder.setTutorialJob(job);
        }

        if (state instanceof AddFoodEvents) {
            if ((job = holder.getTutorialJob()) != null) {
                job.cancel(null);
            }
        }

        // Launched after the job handling in the same scope, so the state is published for every
        // kind of FabState, including ones matched by neither check.
        BuildersKt.launch(it, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateContinuation(holder, state, null));

        return Unit.INSTANCE;
    }
}
