/*
 * Two-argument suspend lambda that maps a nullable Double to a calories-per-day value through
 * UserInfoUtils.calculateDetailCaloriesPerDay. invoke goes through create, which stores the value
 * in input, and then runs invokeSuspend on that new instance at once.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaloriesPerDayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object input;

	public CaloriesPerDayCoroutine(int arity, Continuation completion) {
		super(arity, completion);
	}

	@Override
	public final Continuation create(Object input, Continuation continuation) {
		CaloriesPerDayCoroutine caloriesperdaycoroutine = new CaloriesPerDayCoroutine(2, continuation);
		caloriesperdaycoroutine.input = input;
		return caloriesperdaycoroutine;
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		// The first argument is cast to Double, so an Integer or other Number type throws
		// ClassCastException here.
		return ((CaloriesPerDayCoroutine) create((Double) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		Double double1 = (Double) input;
		// A null input returns null without calling the calculation, so callers must accept a
		// missing result.
		if (double1 != null)
			return new Double(UserInfoUtils.INSTANCE.calculateDetailCaloriesPerDay(double1.doubleValue()));
		else
			return null;
	}
}
