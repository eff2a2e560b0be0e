/*
 * A suspend lambda that takes a List and returns a new H0_2 built from a fresh b2.l and a
 * ListSourceFactory over that list with argument 1. create always builds its copy with arity 2,
 * whatever arity this instance was given.
 */
package app.addfood2;

import h1.H0_2;

import meals.ListSourceFactory;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapListSuspend extends cb.j_2 implements Function2 {
    /**
     * Set by create from the first invoke argument, which invoke has already cast to List.
     */
    public Object list;

    public MapListSuspend(int i, ab.b_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        MapListSuspend mapListSuspend = new MapListSuspend(2, continuation);
        mapListSuspend.list = obj;
        return mapListSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapListSuspend) create((List) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.list;
        return new H0_2(new b2.l(), new ListSourceFactory(list, 1));
    }
}
