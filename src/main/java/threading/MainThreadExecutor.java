package threading;

import java.util.concurrent.Executor;

/**
 * Executor that hands work to the shared fixed thread pool.
 */
public final class MainThreadExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
        // Looks up the singleton on every call, creating it lazily on first use.
        AppExecutors.get().taskExecutor.executor.execute(command);
    }
}
