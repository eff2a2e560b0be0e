/*
 * Two-argument suspend lambda that reads the value of a captured TargetDetail as a HeightDetail.
 * It passes that value, boxed as a Double, to the view model's loadingMutable through k with null
 * as the first argument. create discards the scope and reuses the captured view model and detail.
 */
package app.profile;

import Ac.CoroutineScope;
import Dc.L0_2;
import ab.Continuation;
import bb.CoroutineSingletons;
import cb.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveTargetCoroutine extends SuspendLambda implements Function2 {

	public final TargetDetail detail;

	public final UserInfoViewModel viewModel;

	public SaveTargetCoroutine(UserInfoViewModel infoviewmodel, TargetDetail targetdetail, Continuation continuation) {
		super(2, continuation);
		this.viewModel = infoviewmodel;
		this.detail = targetdetail;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new SaveTargetCoroutine(viewModel, detail, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		return ((SaveTargetCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object none) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(none);
		L0_2 mutablestateflow = viewModel.loadingMutable;
		// The cast requires the detail to be a HeightDetail; any other TargetDetail throws
		// ClassCastException before anything is written.
		double d = ((HeightDetail) detail).value;
		// getClass only forces a NullPointerException if the flow field is null, before the value
		// is boxed and passed on.
		mutablestateflow.getClass();
		mutablestateflow.k(null, new Double(d));
		return Unit.INSTANCE;
	}
}
