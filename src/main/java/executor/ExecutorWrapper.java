/*
 * Executor that forwards tasks to a delegate whose type depends on mode. Mode 0 hands them to an
 * ExecutorService, mode 1 first wraps each in a TaskRunnable of kind 2, and any other mode posts
 * them to the handler of a HandlerHolder.
 */
package executor;

import app.dispatch.ChunkLoaderCallback;

import looper.HandlerHolder;

import tasks.TaskRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 모드 분기 클래스
public final class ExecutorWrapper implements Executor {
    public static volatile ExecutorWrapper instance;
    public final int mode;
    public final Object delegate;
    public ExecutorWrapper(){
        // The no-argument form builds a fixed pool of two threads, created by a
        // ChunkLoaderCallback factory, and uses mode 0.
        delegate = Executors.newFixedThreadPool(2, new ChunkLoaderCallback(1));
        mode = 0;
    }
    /**
     * delegate must match mode: an ExecutorService for 0 and 1, a HandlerHolder otherwise. A
     * mismatch fails with ClassCastException in execute.
     */
    public ExecutorWrapper(Object delegate, int mode){
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0:
                ((ExecutorService)
                        delegate).execute(command);
                break;

            case 1:
                ((ExecutorService)
                        delegate).execute(new TaskRunnable(command,2));
            break;

            default:
                ((HandlerHolder) delegate).handler.post(command);
            break;

        }
    }
}
