/*
 * Four-argument suspend lambda that turns a weight, a UserGender and an age into the Double
 * returned by UserInfoUtils.getBodyFatPercent. invoke unboxes the weight as double and the age as
 * int, stores them with the gender on a new instance, and runs invokeSuspend immediately, which
 * returns the result without suspending.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender;
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BmrCalculator extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

	public double weight;

	public UserGender gender;

	public BmrCalculator(int arity, Continuation completion) {
		super(arity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
		double d = ((Number) obj).doubleValue();
		UserGender usergender = (UserGender) obj1;
		// The age may arrive as any Number and is truncated by intValue, so 30.9 becomes 30.
		int j = ((Number) obj2).intValue();
		Continuation continuation = (Continuation) obj3;
		BmrCalculator bmrcalculator = new BmrCalculator(4, continuation);
		bmrcalculator.weight = d;
		bmrcalculator.gender = usergender;
		bmrcalculator.age = j;
		return bmrcalculator.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		double d = weight;
		UserGender usergender = gender;
		int j = age;
		// Arguments go in the order weight, age, gender id. A null gender throws
		// NullPointerException at getId.
		return new Double(UserInfoUtils.INSTANCE.getBodyFatPercent(d, j, usergender.getId()));
	}

	/**
	 * Set only by invoke and read by invokeSuspend together with weight and gender.
	 */
	public int age;
}
