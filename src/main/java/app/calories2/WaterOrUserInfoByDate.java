/*
 * Runs one of two date lookups, chosen by kind: kind 0 keeps the Water entries drunk on a date,
 * any other kind picks a UserInfo for a date. invoke builds a fresh instance with the same kind,
 * fills items and date from its arguments and runs it; neither branch suspends, so the result
 * returns directly.
 */
package app.calories2;

import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water;
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo;

import comparators.NameComparator;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class WaterOrUserInfoByDate extends SuspendLambda implements SuspendFunction3 {
    public long date;
    public List items;
    /**
     * Fixed per instance; 0 selects the Water filter, any other value the UserInfo lookup.
     */
    public final int kind;

    public WaterOrUserInfoByDate(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        // Argument order differs by kind: kind 0 takes the list first and the date second, the
        // other kind takes the date first.
        switch (kind) {
            case 0: {
                List list = (List) first;
                long date = ((Number) second).longValue();
                WaterOrUserInfoByDate lambda = new WaterOrUserInfoByDate(3, (Continuation) completion, 0);
                lambda.items = list;
                lambda.date = date;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                long date = ((Number) first).longValue();
                List list = (List) second;
                WaterOrUserInfoByDate lambda = new WaterOrUserInfoByDate(3, (Continuation) completion, 1);
                lambda.date = date;
                lambda.items = list;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List list = this.items;
                long date = this.date;
                ArrayList arrayList = new ArrayList();
                // Keeps only exact matches in list order; dateDrink values 10, 20, 10 with date 10
                // give the first and third items, and no match yields an empty list.
                for (Object item : list) {
                    if (((Water) item).getDateDrink() == date) {
                        arrayList.add(item);
                    }
                }
                return arrayList;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long date = this.date;
                // Both the search and the fallback read this sorted copy, so NameComparator(25)
                // decides which entry wins.
                List sorted = CollectionsKt.sortedWith(this.items, new NameComparator(25));
                Iterator it = sorted.iterator();
                // First entry in sorted order dated on or before the date
                Object found;
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (((UserInfo) found).getDate() > date);
                UserInfo userInfo = (UserInfo) found;
                // With no entry dated on or before the date, the last sorted entry is used, and an
                // empty list gives null; if sorting yields dates 300, 200, 100, date 250 returns
                // the 200 entry and date 50 the 100 entry.
                return userInfo == null ? (UserInfo) CollectionsKt.lastOrNull(sorted) : userInfo;
            }
        }
    }
}
