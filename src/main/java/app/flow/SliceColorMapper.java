/*
 * Builds a three-entry map from the first three numbers of the captured array, keyed 1 to 3, each
 * pairing a cumulative percentage with a color parsed from a hex string; it returns null as soon
 * as any of those numbers is null.
 */
package app.flow;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import android.graphics.Color;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.HashMap;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliceColorMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Needs three elements unless an earlier one is null; a shorter array otherwise throws
     * ArrayIndexOutOfBoundsException, and extra elements are ignored.
     */
    public final Double[] $values;

    public SliceColorMapper(Double[] values, Continuation continuation) {
        super(2, continuation);
        this.$values = values;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SliceColorMapper(this.$values, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SliceColorMapper) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Double[] values = this.$values;
        Double firstValue = values[0];
        if (firstValue == null) {
            return null;
        }
        double first = firstValue;
        Double secondValue = values[1];
        if (secondValue == null) {
            return null;
        }
        double firstTwo = secondValue + first;
        Double thirdValue = values[2];
        if (thirdValue == null) {
            return null;
        }
        // Example: 20, 30 and 50 give a total of 100, so keys 1, 2 and 3 get 20, 50 and 100
        // percent.
        double total = thirdValue + firstTwo;
        // Cumulative share of the total in percent, with the color of each slice
        HashMap hashMap = new HashMap();
        // A zero total maps every share to 0, so the division never runs.
        hashMap.put(new Integer(1), new Pair(new Float(total == .0 ? 0.0f : (float) ((first / total) * 100)), new Integer(Color.parseColor("#D3AEE0"))));
        float lastShare = 0.0f;
        hashMap.put(new Integer(2), new Pair(new Float(total == .0 ? 0.0f : (float) ((firstTwo / total) * 100)), new Integer(Color.parseColor("#AAC6EF"))));
        // The last share is fixed at 100 rather than computed, since the three values add up to
        // the total.
        if (total != .0) {
            lastShare = 100.0f;
        }
        hashMap.put(new Integer(3), new Pair<>(new Float(lastShare), new Integer(Color.parseColor("#D8D59E"))));
        return hashMap;
    }
}
