/*
 * Runs submitted work in order on the given executor service by chaining each new task onto the
 * previous tail task. submit extends and replaces tail while holding the lock, so concurrent
 * submissions keep a single order. execute bypasses the chain and runs the command directly on the
 * executor.
 */
package tasks;

import com.facebook.login.u_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService executor;
    public Task tail;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        // Starts as an already completed task so that the first submission can run at once.
        this.tail = Tasks.forResult(null);
    }

    public final Task submit(Runnable runnable) {
        synchronized (lock) {
            // continueWithTask runs the next step after the previous tail finishes, whether that
            // task succeeded or failed.
            Task newTail = tail.continueWithTask(executor, new u_2(runnable, 22));
            tail = newTail;
            return newTail;
        }
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
