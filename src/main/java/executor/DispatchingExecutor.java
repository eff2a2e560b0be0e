/*
 * Executor whose mode picks where a task runs: modes 0, 1, 3 and 4 run it on the calling thread,
 * mode 2 posts it to the main thread through MainThreadAsyncHandler, and any other mode starts a
 * new thread for each task.
 */
package executor;

import androidx.camera.core.impl.utils.MainThreadAsyncHandler;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    /**
     * Shared instance slot; volatile so an instance published by one thread is seen by others.
     */
    public static volatile DispatchingExecutor instance;
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                MainThreadAsyncHandler.getInstance().post(runnable);
                return;
            case 3:
                runnable.run();
                return;
            case 4:
                runnable.run();
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }
}
