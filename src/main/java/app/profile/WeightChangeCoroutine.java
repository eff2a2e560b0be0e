/*
 * Three-argument suspend lambda that combines a nullable UserBelvoTo with a nullable Double change
 * into a nullable Double. invoke stores both on a fresh instance and runs invokeSuspend
 * immediately, which returns without suspending.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

public final class WeightChangeCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

	public UserBelvoTo mode;

	public Double change;

	public WeightChangeCoroutine(int arity, Continuation completion) {
		super(arity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj1, Object obj2) {
		UserBelvoTo usercaloriesmode = (UserBelvoTo) obj;
		Double double1 = (Double) obj1;
		WeightChangeCoroutine weightchangecoroutine = new WeightChangeCoroutine(3, (Continuation) obj2);
		weightchangecoroutine.mode = usercaloriesmode;
		weightchangecoroutine.change = double1;
		return weightchangecoroutine.invokeSuspend(Unit.INSTANCE);
	}

	// An explicit change wins; otherwise a default change is derived from the mode
	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		UserBelvoTo usercaloriesmode = mode;
		Double double1 = change;
		// A null mode yields null even when a change is present, so the change is used only once a
		// mode exists.
		if (usercaloriesmode != null) {
			if (double1 != null)
				return double1;
			// Defaults are matched by id: maintain gives 0.0, loss gives -0.1 and gain gives 0.1.
			// For example, a loss mode with a null change returns -0.1.
			if (usercaloriesmode.getId() == UserBelvoTo.Companion.getWeightMaintain().getId())
				return new Double(0.0D);
			if (usercaloriesmode.getId() == UserBelvoTo.Companion.getWeightLoss().getId())
				return new Double(-0.1D);
			if (usercaloriesmode.getId() == UserBelvoTo.Companion.getWeightGain().getId())
				return new Double(0.1D);
		}
		// A mode whose id matches none of the three also returns null.
		return null;
	}
}
