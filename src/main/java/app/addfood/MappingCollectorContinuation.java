/*
 * Resume frame for CountryFilterFlow.emit. It keeps the resumed result, sets label's top bit, and
 * calls emit with itself so that emit can pick up from the saved state.
 */
package app.addfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappingCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CountryFilterFlow owner;

    public MappingCollectorContinuation(CountryFilterFlow countryFilterFlow, Continuation continuation) {
        super(continuation);
        this.owner = countryFilterFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
