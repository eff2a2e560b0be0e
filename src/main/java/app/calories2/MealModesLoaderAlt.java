/*
 * Turns a UserBelvoTo into a list of LanmeTix values: invoke builds a fresh loader holding the
 * mode and runs it at once, and invokeSuspend reads the daily meal pairs for the mode's id and
 * maps each one. No path suspends, so the result goes straight back to the caller.
 */
package app.calories2;

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix;
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils;

import kotlin.coroutines.Continuation;
import functions.SuspendFunction3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class MealModesLoaderAlt extends SuspendLambda implements SuspendFunction3 {
    public UserBelvoTo mode;

    public MealModesLoaderAlt(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        // The first argument is ignored; only the second is kept, and a value there that is not a
        // UserBelvoTo throws ClassCastException.
        MealModesLoaderAlt loader = new MealModesLoaderAlt(3, (Continuation) completion);
        loader.mode = (UserBelvoTo) second;
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The Unit passed by invoke passes this check; a failed result rethrows its exception.
        ResultKt.throwOnFailure(result);
        UserBelvoTo mode = this.mode;
        // A null mode yields null rather than an empty list.
        if (mode == null) {
            return null;
        }
        Iterable mealDaily = UserInfoUtils.instance.getMealDaily(mode.getId());
        ArrayList arrayList = new ArrayList(CollectionsKt.h(mealDaily));
        for (Pair pair : (Iterable<Pair>) mealDaily) {
            // The pair's first value is shifted by one and its second is narrowed to float. For
            // example, (0, 0.3) becomes LanmeTix.Companion.get(1, 0.3f).
            arrayList.add(LanmeTix.Companion.get(((Number) pair.getFirst()).intValue() + 1, (float) ((Number) pair.getSecond()).doubleValue()));
        }
        // Returns a copy of the mapped list, in the order getMealDaily gave the pairs.
        return CollectionsKt.toList(arrayList);
    }
}
