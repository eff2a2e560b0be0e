/*
 * Executor that queues tasks in an ArrayDeque and hands a single handoffTask to an underlying
 * executor, tracking progress in state and sequence. Under the queue's lock, a task that arrives
 * while state is 3 or 4 is only queued. Otherwise it is wrapped in a TaskRunnable and queued,
 * state is set to 2, and handoffTask is then submitted outside the lock.
 */
package executor;

import tasks.ExecutorTask;
import tasks.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final Executor executor;

    /**
     * Also serves as the lock guarding state and sequence.
     */
    public final ArrayDeque tasks = new ArrayDeque();

    /**
     * Starts at 1. It becomes 2 when a handoff is about to be submitted and 3 once the submission
     * was accepted, unless sequence moved in between.
     */
    public int state;

    public long sequence;
    public final ExecutorTask handoffTask = new ExecutorTask(this, 3);

    public SerialExecutor(Executor executor) {
        this.state = 1;
        this.sequence = 0L;
        executor.getClass();
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        Object submitted;
        long observedSequence;
        // A null runnable fails with NullPointerException here, before anything is queued.
        runnable.getClass();
        synchronized (this.tasks) {
            int currentState = this.state;
            if (currentState == 4 || currentState == 3) {
                this.tasks.add(runnable);
                return;
            }
            submitted = new TaskRunnable(runnable, 1);
            this.tasks.add(submitted);
            this.state = 2;
            // Snapshot compared after submission to tell whether sequence has changed since this
            // handoff.
            observedSequence = this.sequence;
        }
        try {
            this.executor.execute(this.handoffTask);
        } catch (RuntimeException | Error e) {
            synchronized (this.tasks) {
                int currentState = this.state;
                // On failure, the wrapped task is withdrawn only if state is still 1 or 2 and the
                // task is still in the queue.
                boolean removed = (currentState == 1 || currentState == 2) && this.tasks.removeLastOccurrence(submitted);
                // A rejection whose task is no longer queued is swallowed. Any other failure, and
                // a rejection whose task was withdrawn, is rethrown.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // Unlocked read first, then rechecked under the lock, so state moves from 2 to 3 only if
        // neither sequence nor state changed meanwhile.
        if (this.state == 2) {
            synchronized (this.tasks) {
                if (this.sequence == observedSequence && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }
}
