/*
 * Coroutine mapping step that turns a list of water records into WaterChoose entries. create
 * stores the list on a fresh instance, and invokeSuspend maps each record, in order, to one
 * WaterChoose. It then appends one extra WaterChoose with no record, so n records yield n + 1
 * entries. A null list yields null instead.
 */
package app.calories.ui2;

import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import water.WaterChoose;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class WaterEntriesMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public WaterEntriesMapper(int paramCount, Continuation continuation) {
        super(paramCount, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WaterEntriesMapper) this.create((List) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WaterEntriesMapper mapper = new WaterEntriesMapper(2, completion);
        mapper.input = value;
        return mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        List<Water> waters = (List) input;

        if (waters != null) {
            // collectionSizeOrDefault uses the list's size, since a List is a Collection, so the
            // 10 is only the fallback for other iterables.
            List<WaterChoose> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(waters, 10));

            for (Object item : waters) {
                entries.add(new WaterChoose((Water) item));
            }

            // toMutableList copies the mapped entries into a new list before the extra entry is
            // added. For example, records A and B give [A, B, empty], and an empty input gives
            // just [empty].
            List withTrailing = CollectionsKt.toMutableList(entries);
            if (withTrailing != null) {
                // trailing entry without a water record
                withTrailing.add(new WaterChoose(null));
                return withTrailing;
            }
        }

        return null;
    }
}
