/*
 * Runs Runnables through another executor in one of four modes, chosen by the constructor used.
 * Mode 0 passes each command straight to the delegate. If the delegate throws, it either cancels
 * the token source or fails the TaskCompletionSource. Modes 1, 2 and 3 wrap each command, queue
 * it, and release one wrapper at a time to the ExecutorService, DispatchingExecutor or delegate.
 * Each wrapper calls scheduleNext when its command ends, so the next task starts only after the
 * previous one has finished; active, guarded by lock, holds the wrapper in flight.
 */
package app.executor

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import executor.DispatchingExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SequentialExecutor : Executor {
    /** Which constructor built this instance; selects the behaviour of [execute] and [scheduleNext]. */
    val mode: Int
    /**
     * Only the mode 0 and mode 3 constructors set this. The token, token source and completion
     * source are set only in mode 0; queue and lock are null in mode 0 and set in the other modes.
     */
    val delegate: Executor?
    val cancellationToken: CancellationToken?
    val tokenSource: CancellationTokenSource?
    val tcs: TaskCompletionSource<*>?
    val queue: ArrayDeque<Runnable>?
    val executor: ExecutorService?
    val dispatchingExecutor: DispatchingExecutor?
    val lock: Any?
    var active: Runnable? = null

    /**
     * Mode 0 has no queue or lock, so this class does not serialise commands here; their order is
     * left to the delegate.
     */
    constructor(
        delegate: Executor,
        cancellationToken: CancellationToken,
        tokenSource: CancellationTokenSource,
        tcs: TaskCompletionSource<*>
    ) {
        mode = 0
        this.delegate = delegate
        this.cancellationToken = cancellationToken
        this.tokenSource = tokenSource
        this.tcs = tcs
        queue = null
        executor = null
        dispatchingExecutor = null
        lock = null
    }

    constructor(executor: ExecutorService) {
        mode = 1
        this.executor = executor
        queue = ArrayDeque()
        lock = Any()
        delegate = null
        cancellationToken = null
        tokenSource = null
        tcs = null
        dispatchingExecutor = null
    }

    constructor(dispatchingExecutor: DispatchingExecutor?) {
        mode = 2
        lock = Any()
        queue = ArrayDeque()
        this.dispatchingExecutor = dispatchingExecutor
        executor = null
        delegate = null
        cancellationToken = null
        tokenSource = null
        tcs = null
    }

    constructor(delegate: Executor) {
        mode = 3
        this.delegate = delegate
        queue = ArrayDeque()
        lock = Any()
        cancellationToken = null
        tokenSource = null
        tcs = null
        executor = null
        dispatchingExecutor = null
    }

    /**
     * Any mode other than 0, 1 or 2 takes the delegate path.
     */
    override fun execute(command: Runnable) {
        when (mode) {
            0 -> executeWithCancellation(command)
            1 -> executeOnService(command)
            2 -> executeOnDispatcher(command)
            else -> executeOnDelegate(command)
        }
    }

    /**
     * The exception is always rethrown, so the caller still sees the failure. If cancellation was
     * already requested, the token source is cancelled instead of recording the error on tcs.
     */
    private fun executeWithCancellation(command: Runnable) {
        try {
            delegate!!.execute(command)
        } catch (e: RuntimeException) {
            if (cancellationToken!!.isCancellationRequested) {
                tokenSource!!.cancel()
            } else {
                tcs!!.setException(e)
            }
            throw e
        }
    }

    /**
     * Example: A is executed, active is null, so A's wrapper is dispatched at once. B arrives
     * while A runs and is only queued; A's finally then calls scheduleNext, which releases B.
     * Because of the try/finally, the chain keeps moving even if a command throws.
     */
    private fun executeOnService(command: Runnable) {
        synchronized(lock!!) {
            // Runs the task, then hands over to the next queued one.
            queue!!.add(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            // A null active means nothing is in flight, so this call must start the chain;
            // otherwise the running wrapper picks the new entry up.
            if (active == null) {
                scheduleNext()
            }
        }
    }

    private fun executeOnDispatcher(command: Runnable) {
        synchronized(lock!!) {
            queue!!.add(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            if (active == null) {
                scheduleNext()
            }
        }
    }

    private fun executeOnDelegate(command: Runnable) {
        synchronized(lock!!) {
            queue!!.offer(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            if (active == null) {
                scheduleNext()
            }
        }
    }

    /**
     * Polls the head of the queue under lock and stores it as active. When the queue is empty,
     * active becomes null, so the next execute call restarts dispatching. The lock is reentrant,
     * so the execute methods may call this while already holding it.
     */
    fun scheduleNext() {
        when (mode) {
            1 -> synchronized(lock!!) {
                val next = queue!!.poll()
                active = next
                if (next != null) {
                    executor!!.execute(next)
                }
            }
            2 -> synchronized(lock!!) {
                val next = queue!!.poll()
                active = next
                if (next != null) {
                    dispatchingExecutor!!.execute(next)
                }
            }
            else -> synchronized(lock!!) {
                val next = queue!!.poll()
                active = next
                if (next != null) {
                    delegate!!.execute(next)
                }
            }
        }
    }
}
