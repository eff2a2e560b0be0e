// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.food.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2

/**
 * Two-argument suspend lambda that runs [block] once and completes with Unit.
 */
internal class SuspendTaskLambda(
    private val block: suspend () -> Unit,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>?, Any?> {

    /**
     * 0 means block is not yet started; 1 means it was started and the next resume only delivers
     * its outcome.
     */
    private var stateLabel = 0

    /**
     * Each invocation gets its own instance sharing block, which resets the label to 0; the value
     * argument is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendTaskLambda(block, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * A null completion fails with NullPointerException; the result is Unit, or
     * COROUTINE_SUSPENDED when block suspends.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>?): Any? =
        (create(value, completion!!) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val s = COROUTINE_SUSPENDED
        var label = stateLabel
        if (label == 0) {
            result.getOrThrow()
            stateLabel = 1
            // Because the label is already 1 here, a suspension of block is resumed through the
            // second branch, which rethrows any failure from result.
            val r = block.startCoroutineUninterceptedOrReturn(this)
            if (r === s) return s
        } else if (label == 1) {
            result.getOrThrow()
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
