/*
 * Holds the resume state for ChunkLoaderCallback.handle: it stores the resumed result, flags label
 * and calls handle again with this continuation.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;

    public final ChunkLoaderCallback owner;

    public int label;

    public ResolveContinuation(ChunkLoaderCallback chunkLoaderCallback, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chunkLoaderCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes null for both leading arguments, leaving this continuation to carry the resume
        // state.
        return this.owner.handle(null, null, this);
    }
}
