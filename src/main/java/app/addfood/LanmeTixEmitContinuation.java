/*
 * Resume frame for CountryFilterFlow.emit. On resume it saves the result, sets the top bit of
 * label, and calls emit again with itself so that emit can continue from its saved label.
 */
package app.addfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanmeTixEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CountryFilterFlow owner;

    public LanmeTixEmitContinuation(CountryFilterFlow countryFilterFlow, Continuation continuation) {
        super(continuation);
        this.owner = countryFilterFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
