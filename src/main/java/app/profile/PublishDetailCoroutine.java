/*
 * Two-argument suspend lambda that hands the userActivity of a captured SelectUserActivity to the
 * view model's activityLevelMutable through its j method, then returns Unit without suspending.
 * create ignores the scope argument and rebuilds the instance with the same view model and detail,
 * so every run passes the same stored value.
 */
package app.profile;

import Ac.CoroutineScope;
import ab.Continuation;
import bb.CoroutineSingletons;
import cb.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishDetailCoroutine extends SuspendLambda implements Function2 {

	public final SelectUserActivity detail;

	public final UserInfoViewModel viewModel;

	public PublishDetailCoroutine(UserInfoViewModel infoviewmodel, SelectUserActivity selectuseractivity, Continuation continuation) {
		super(2, continuation);
		this.viewModel = infoviewmodel;
		this.detail = selectuseractivity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new PublishDetailCoroutine(viewModel, detail, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		// The first argument must still be a CoroutineScope for the cast to succeed, although
		// create never reads it.
		return ((PublishDetailCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object none) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(none);
		viewModel.activityLevelMutable.j(detail.userActivity);
		return Unit.INSTANCE;
	}
}
