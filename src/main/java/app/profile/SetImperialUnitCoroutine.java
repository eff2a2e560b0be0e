/*
 * Two-argument suspend lambda that passes the UnitMode.Imperial singleton to the view model's
 * unitModeMutable through j and returns Unit without suspending. It captures only the view model,
 * and create ignores its scope argument, so repeated runs write the same value.
 */
package app.profile;

import Ac.CoroutineScope;
import ab.Continuation;
import bb.CoroutineSingletons;
import cb.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetImperialUnitCoroutine extends SuspendLambda implements Function2 {

	public final UserInfoViewModel viewModel;

	public SetImperialUnitCoroutine(UserInfoViewModel userInfoViewModel, Continuation continuation) {
		super(2, continuation);
		this.viewModel = userInfoViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new SetImperialUnitCoroutine(viewModel, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		// The first argument must be a CoroutineScope for the cast to succeed, even though create
		// never uses it.
		return ((SetImperialUnitCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object none) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(none);
		viewModel.unitModeMutable.j(UnitMode.Imperial.INSTANCE);
		return Unit.INSTANCE;
	}
}
