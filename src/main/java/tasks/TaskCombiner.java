/*
 * Merges two Play services tasks into one. whenBoth attaches the same PaidEventListener as a
 * continuation on both tasks, both running on the shared directExecutor. It returns the task of a
 * TaskCompletionSource tied to a fresh cancellation token.
 */
package tasks;

import callbacks.PaidEventListener;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskCombiner {
    public static final androidx.media3.exoplayer.offline.a_2 directExecutor = new androidx.media3.exoplayer.offline.a_2();

    public static Task whenBoth(Task all, Task settings) {
        CancellationTokenSource cancellationSource = new CancellationTokenSource();
        TaskCompletionSource pendingResult = new TaskCompletionSource(cancellationSource.getToken());
        // A single flag instance is shared by both continuations through the one listener, so the
        // two completions see the same state.
        AtomicBoolean errored = new AtomicBoolean(false);

        PaidEventListener finisher = new PaidEventListener(18, pendingResult, errored, cancellationSource);

        all.continueWithTask(directExecutor, finisher);
        settings.continueWithTask(directExecutor, finisher);

        return pendingResult.getTask();
    }
}
