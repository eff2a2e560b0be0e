/*
 * Three-argument suspend lambda that reads a double array and an Integer total. It returns a Pair
 * of one array value with another array value scaled to a percentage of the total, or null when
 * either input is null. caseIndex is fixed at construction and picks which pair of indexes is
 * used. invoke passes it to the fresh instance it builds before running invokeSuspend immediately.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PercentagePairCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

	public PercentagePairCoroutine(int arity, Continuation completion, int caseIndex) {
		super(arity, completion);
		this.caseIndex = caseIndex;
	}

	@Override
	public final Object invoke(Object none, Object obj1, Object obj2) {
		// The branches differ only in the caseIndex given to the new instance, which keeps the
		// constructor's choice alive into invokeSuspend.
		switch (caseIndex) {
		case 0: {
			double[] ad = (double[]) none;
			PercentagePairCoroutine percentagepaircoroutine = new PercentagePairCoroutine(3, (Continuation) obj2, 0);
			percentagepaircoroutine.values = ad;
			percentagepaircoroutine.total = (Integer) obj1;
			return percentagepaircoroutine.invokeSuspend(Unit.INSTANCE);
		}
		case 1: {
			double[] ad1 = (double[]) none;
			PercentagePairCoroutine percentagepaircoroutine1 = new PercentagePairCoroutine(3, (Continuation) obj2, 1);
			percentagepaircoroutine1.values = ad1;
			percentagepaircoroutine1.total = (Integer) obj1;
			return percentagepaircoroutine1.invokeSuspend(Unit.INSTANCE);
		}
		default: {
			double[] ad2 = (double[]) none;
			PercentagePairCoroutine percentagepaircoroutine2 = new PercentagePairCoroutine(3, (Continuation) obj2, 2);
			percentagepaircoroutine2.values = ad2;
			percentagepaircoroutine2.total = (Integer) obj1;
			return percentagepaircoroutine2.invokeSuspend(Unit.INSTANCE);
		}
		}
	}

	// Pairs a value with another value expressed as a percentage of the total
	@Override
	public final Object invokeSuspend(Object object) {
		switch (this.caseIndex) {
		case 0: {
			CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(object);
			Pair pair = null;
			double ad[] = values;
			Integer integer = total;
			if (ad != null && integer != null)
				pair = new Pair(new Double(ad[1]), new Double(ad[4] / (double) integer.intValue() * 100D));
			return pair;
		}
		case 1: {
			CoroutineSingletons coroutinesingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(object);
			Pair pair1 = null;
			double ad1[] = values;
			Integer integer1 = total;
			if (ad1 != null && integer1 != null)
				pair1 = new Pair(new Double(ad1[2]), new Double(ad1[5] / (double) integer1.intValue() * 100D));
			return pair1;
		}
		default: {
			CoroutineSingletons coroutinesingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(object);
			Pair pair2 = null;
			double ad2[] = values;
			Integer integer2 = total;
			if (ad2 != null && integer2 != null)
				pair2 = new Pair(new Double(ad2[0]), new Double(ad2[3] / (double) integer2.intValue() * 100D));
			return pair2;
		}
		}
	}

	/**
	 * 0 and 1 select their own index pairs; every other value falls to the default branch.
	 */
	public final int caseIndex;

	public double values[];

	public Integer total;
}
