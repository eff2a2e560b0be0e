package app.tutorial;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs the timed tutorial steps ({@link TutorialSequenceKt#runTutorialSequence})
 * for {@code viewModel}.
 */
public final class TutorialSequence extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TutorialViewModel viewModel;
    public int label;

    public TutorialSequence(TutorialViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        return new TutorialSequence(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TutorialSequence) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            return TutorialSequenceKt.runTutorialSequence(viewModel, this);
        }
        return kotlin.Unit.INSTANCE;
    }
}
