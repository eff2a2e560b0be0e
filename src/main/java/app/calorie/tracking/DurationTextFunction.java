/*
 * Suspend lambda that turns a count of weeks into a pair of that count and a text built from year,
 * month and week strings taken from the view model's context. create stores the incoming Integer
 * in a new instance and invoke runs it at once, so nothing suspends. A null count returns null
 * instead of a pair.
 */
package app.calorie.tracking;

import java.util.ArrayList;

import com.android.ntduc.baseui.BaseViewModel;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DurationTextFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final CalorieViewModel viewModel;

    public DurationTextFunction(CalorieViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DurationTextFunction function = new DurationTextFunction(this.viewModel, completion);
        function.value = value;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DurationTextFunction) this.create((Integer) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer weeks = (Integer) this.value;
        if (weeks == null) {
            return null;
        }
        int totalWeeks = weeks;
        // Splits the total weeks into years (52 weeks), months (4.345 weeks) and the weeks left over.
        int year = totalWeeks / 52;
        // The remainder is kept as a double so the next steps can divide it by the fractional
        // month length.
        double remainder = totalWeeks - year * 52;
        int month = (int) (remainder / 4.345);
        // Both casts truncate. 57 weeks gives 1 year and a remainder of 5, which is 1 month plus
        // 0.655 weeks cut to 0, so only the year and month appear. 60 weeks gives 1 year, 1 month
        // and 3 weeks.
        int weeksLeft = (int) (remainder - month * 4.345);
        ArrayList list = new ArrayList<>();
        BaseViewModel resources = this.viewModel;
        // Each part is added only when its count is positive. It uses one resource when the count
        // is exactly 1 and another for larger counts. A count of 0 or less, including every part
        // of a negative total, adds nothing.
        if (year > 0) {
            if (year == 1) {
                list.add(resources.getContext().getString(2132017414, Integer.valueOf(year)));
            } else {
                list.add(resources.getContext().getString(2132017415, Integer.valueOf(year)));
            }
        }

        if (month > 0) {
            if (month == 1) {
                list.add(resources.getContext().getString(2132017410, Integer.valueOf(month)));
            } else {
                list.add(resources.getContext().getString(2132017411, Integer.valueOf(month)));
            }
        }

        if (weeksLeft > 0) {
            if (weeksLeft == 1) {
                list.add(resources.getContext().getString(2132017412, Integer.valueOf(weeksLeft)));
            } else {
                list.add(resources.getContext().getString(2132017413, Integer.valueOf(weeksLeft)));
            }
        }

        // The parts are joined with a comma and a space in year, month, week order, then paired
        // with the original Integer.
        return TuplesKt.to(weeks, String.join(", ", list));
    }
}
