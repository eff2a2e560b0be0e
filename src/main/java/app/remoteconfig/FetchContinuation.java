/*
 * Holds the resume state for SaveRecipeFoodsCoroutine.fetchConfig; on resumption it keeps the
 * delivered result, flags label and re-enters fetchConfig with itself, which can read both to
 * continue where it paused.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object value;

    public final SaveRecipeFoodsCoroutine owner;

    public Object result;

    public int label;
    public Jc.a_2 collector;

    public FetchContinuation(SaveRecipeFoodsCoroutine saveRecipeFoodsCoroutine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = saveRecipeFoodsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConfig(this);
    }
}
