/*
 * Flow collector that receives a list and puts its first element into one of two view model
 * sources, chosen by kind. An empty list puts null there.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FirstItemEmitter implements FlowCollector {
    public final int kind;
    public final CalorieViewModel viewModel;

    public FirstItemEmitter(CalorieViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List items = (List) value;
                // Kind 0 casts the first element to UserBelvoTo and writes it to the pending-date
                // source.
                this.viewModel.getPendingDateSource().setValue((UserBelvoTo) CollectionsKt.firstOrNull(items));
                return Unit.INSTANCE;
            }

            // Any other kind casts the first element to UserActivity for the selected-date source.
            // An element of another type throws ClassCastException.
            default: {
                List items = (List) value;
                this.viewModel.getSelectedDateSource().setValue((UserActivity) CollectionsKt.firstOrNull(items));
                return Unit.INSTANCE;
            }
        }
    }
}
