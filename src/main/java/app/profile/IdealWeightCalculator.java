/*
 * Three-argument suspend lambda that computes UserInfoUtils.getBmi from a weight and a height.
 * invoke unboxes both Numbers to double, stores them on a fresh instance and runs invokeSuspend
 * immediately, which returns the Double result without suspending.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

public final class IdealWeightCalculator extends SuspendLambda implements Function3<Object, Object, Object, Object> {

	public double weight;

	public double height;

	public IdealWeightCalculator(int arity, Continuation completion) {
		super(arity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj1, Object obj2) {
		double d = ((Number) obj).doubleValue();
		double d1 = ((Number) obj1).doubleValue();
		Continuation continuation = (Continuation) obj2;
		IdealWeightCalculator idealweightcalculator = new IdealWeightCalculator(3, continuation);
		idealweightcalculator.weight = d;
		idealweightcalculator.height = d1;
		return idealweightcalculator.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		double d = weight;
		double d1 = height;
		// Weight is passed first and height second, in the order invoke received them; swapping
		// the incoming arguments would swap them here.
		return new Double(UserInfoUtils.INSTANCE.getBmi(d, d1));
	}
}
