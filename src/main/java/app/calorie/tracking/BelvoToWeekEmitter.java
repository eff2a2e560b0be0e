/*
 * Collects ResultBelvoTo values from a flow and stores one week number in the view model's
 * pending-action source. That number is the smallest week of a ChangeCalories result, or null for
 * KeepCalories.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.FlowCollector;

public final class BelvoToWeekEmitter implements FlowCollector {
    public final CalorieViewModel viewModel;

    public BelvoToWeekEmitter(CalorieViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ResultBelvoTo mode = (ResultBelvoTo) value;
        // A null value is ignored, so the pending-action source keeps whatever it held before.
        if (mode == null) {
            return Unit.INSTANCE;
        } else {
            Iterable listWeek;
            if (mode instanceof ResultBelvoTo.KeepCalories) {
                // An empty range has no first element, so a KeepCalories result ends up writing
                // null.
                listWeek = IntRange.Companion.getEMPTY();
            } else {
                // Only KeepCalories and ChangeCalories are handled. Any new ResultBelvoTo
                // subtype throws NoWhenBranchMatchedException until a branch is added here.
                if (!(mode instanceof ResultBelvoTo.ChangeCalories)) {
                    throw new NoWhenBranchMatchedException();
                }

                listWeek = ((ResultBelvoTo.ChangeCalories) mode).getListWeek();
            }

            // Sorting before firstOrNull picks the smallest week. For example, 12, 8 and 20 sort
            // to 8, 12, 20 and 8 is stored. An empty list stores null.
            List week = CollectionsKt.sorted(CollectionsKt.toList(listWeek));
            this.viewModel.getPendingActionSource().setValue((Integer) CollectionsKt.firstOrNull(week));
            return Unit.INSTANCE;
        }
    }
}
