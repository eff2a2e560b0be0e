/*
 * Two-argument suspend lambda that turns a nullable Integer into a localized string from the view
 * model's Context. It uses a fixed resource id with the number's text as the format argument.
 * create stores the Integer in input, and invoke runs invokeSuspend on that new instance at once.
 */
package app.profile;

import ab.Continuation;
import bb.CoroutineSingletons;
import cb.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLabelCoroutine extends SuspendLambda implements Function2 {

	public Object input;

	public final UserInfoViewModel viewModel;

	public StringLabelCoroutine(UserInfoViewModel userInfoViewModel, Continuation continuation) {
		super(2, continuation);
		this.viewModel = userInfoViewModel;
	}

	@Override
	public final Continuation create(Object input, Continuation continuation) {
		StringLabelCoroutine stringLabelCoroutine = new StringLabelCoroutine(this.viewModel, continuation);
		stringLabelCoroutine.input = input;
		return stringLabelCoroutine;
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		// The argument is cast to Integer, so other Number types throw ClassCastException here.
		return ((StringLabelCoroutine) create((Integer) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		Integer num = (Integer) input;
		// A null input returns null. Otherwise the number is passed as its decimal String, so 5 is
		// passed as "5".
		if (num != null)
			return viewModel.context.getString(0x7f1402ee, num.toString());
		else
			return null;
	}
}
