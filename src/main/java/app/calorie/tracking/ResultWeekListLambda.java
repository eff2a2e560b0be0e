package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ab.b_2;
import weekitem.WeekValueItem;
import bb.a_2;
import cb.j_2;
import jb.n_2;

public final class ResultWeekListLambda extends j_2 implements n_2 {
    public ResultBelvoTo resultMode;
    public Integer selectedWeek;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ResultWeekListLambda resultWeekListLambda = new ResultWeekListLambda(3, (b_2) obj3);
        resultWeekListLambda.resultMode = (ResultBelvoTo) obj;
        resultWeekListLambda.selectedWeek = (Integer) obj2;
        return resultWeekListLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ResultBelvoTo resultMode = this.resultMode;
        Integer selectedWeek = this.selectedWeek;
        // A missing mode gives null, while a missing selected week gives an empty list, which
        // keeps the two cases distinct.
        if (resultMode == null) {
            return null;
        }
        if (selectedWeek == null) {
            return CollectionsKt.emptyList();
        }
        // One item per week, flagged when it equals the selected week, then sorted with
        // DescendingValueComparator.
        if (resultMode instanceof ResultBelvoTo.ChangeCalories) {
            Iterable weeks = CollectionsKt.toList(((ResultBelvoTo.ChangeCalories) resultMode).getListWeek());
            ArrayList list = new ArrayList<>(CollectionsKt.h(weeks));
            for (Number number : (Iterable<Number>) weeks) {
                int week = number.intValue();
                list.add(new WeekValueItem(week, week == selectedWeek.intValue()));
            }
            return CollectionsKt.sortedWith(list, new DescendingValueComparator());
        }
        // Only ChangeCalories and KeepCalories are handled; any other subtype throws Ya.l, and
        // KeepCalories yields no weeks.
        if (!(resultMode instanceof ResultBelvoTo.KeepCalories)) {
            throw new Ya.l(0);
        }
        return CollectionsKt.emptyList();
    }

    public ResultWeekListLambda(int arity, b_2 completion) {
        super(arity, completion);
    }
}
