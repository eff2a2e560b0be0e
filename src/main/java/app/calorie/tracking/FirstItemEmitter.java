package app.calorie.tracking;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that passes the first element of each emitted list to one of two view model sources.
 * Kind 0 targets `pendingDateSource`, and any other kind targets `selectedDateSource`.
 */
public final class FirstItemEmitter implements FlowCollector {
    public final int kind;
    public final OnboardViewModel viewModel;

    public FirstItemEmitter(OnboardViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List items = (List) value;
                // An empty list passes null, so the source is cleared rather than left unchanged.
                this.viewModel.pendingDateSource.j(CollectionsKt.firstOrNull(items));
                return Unit.INSTANCE;
            }

            default: {
                List items = (List) value;
                this.viewModel.selectedDateSource.j(CollectionsKt.firstOrNull(items));
                return Unit.INSTANCE;
            }
        }
    }
}
