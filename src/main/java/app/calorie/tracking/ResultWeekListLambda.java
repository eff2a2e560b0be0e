/*
 * Builds a list of WeekValueItem from a result mode and a selected week, as a Kotlin suspend
 * lambda that never suspends. invoke stores both arguments on a new instance and runs
 * invokeSuspend. That method marks the selected week and orders the items with
 * DescendingValueComparator, so the highest week comes first.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import app.model.WeekValueItem;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ResultWeekListLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Inputs set by invoke on the fresh instance; invokeSuspend reads each once.
     */
    public ResultBelvoTo resultMode;
    public Integer selectedWeek;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ResultWeekListLambda resultWeekListLambda = new ResultWeekListLambda(3, (Continuation) obj3);
        resultWeekListLambda.resultMode = (ResultBelvoTo) obj;
        resultWeekListLambda.selectedWeek = (Integer) obj2;
        return resultWeekListLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ResultBelvoTo resultMode = this.resultMode;
        Integer selectedWeek = this.selectedWeek;
        // A null mode yields null, but a null selected week yields an empty list, so callers can
        // tell the two apart.
        if (resultMode == null) {
            return null;
        }
        if (selectedWeek == null) {
            return CollectionsKt.emptyList();
        }
        if (resultMode instanceof ResultBelvoTo.ChangeCalories) {
            // The weeks are copied to a list first. Each week becomes a WeekValueItem flagged true
            // only when it equals the selected week. Example: weeks [4, 8, 12] with 8 selected
            // give (12, false), (8, true), (4, false).
            Iterable weeks = CollectionsKt.toList(((ResultBelvoTo.ChangeCalories) resultMode).getListWeek());
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weeks, 10));
            for (Number number : (Iterable<Number>) weeks) {
                int week = number.intValue();
                list.add(new WeekValueItem(week, week == selectedWeek.intValue()));
            }
            return CollectionsKt.sortedWith(list, new DescendingValueComparator());
        }
        // Only ChangeCalories and KeepCalories are handled; any other subtype throws NoWhenBranchMatchedException, and
        // KeepCalories yields no weeks.
        if (!(resultMode instanceof ResultBelvoTo.KeepCalories)) {
            throw new NoWhenBranchMatchedException();
        }
        return CollectionsKt.emptyList();
    }

    public ResultWeekListLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
