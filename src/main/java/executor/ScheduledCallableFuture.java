/*
 * Future for a callable due at an absolute time on a Handler, for use wherever a
 * RunnableScheduledFuture is expected. Delay and ordering are computed from timeMillis against the
 * wall clock. Cancellation and result retrieval go to a CallbackFuture built at construction. run
 * calls the callable only if a FutureCompleter is present in result, then sets that completer's
 * value or exception.
 */
package executor;

import billing.BillingConfig;

import helpers.InflaterHelper;

import android.os.Handler;

import futures.CallbackFuture;
import futures.FutureCompleter;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledCallableFuture<T> implements RunnableScheduledFuture<T> {
    public final Callable<T> callable;
    public final CallbackFuture future;
    /**
     * Starts empty. getAndSet in run takes the completer out, so each completer stored here
     * triggers the callable at most once.
     */
    public final AtomicReference<FutureCompleter> result = new AtomicReference<FutureCompleter>(null);
    public final long timeMillis; // scheduled time

    public ScheduledCallableFuture(Handler handler, long timeMillis, Callable<T> callable) {
        this.timeMillis = timeMillis;
        this.callable = callable;

        // Built once; cancel, isCancelled, isDone and both get methods all go through this future.
        this.future = InflaterHelper.getFuture(new BillingConfig(10, this, handler, callable, false));
    }

    @Override
    public boolean isPeriodic() {
        return false;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Example: with timeMillis 5000 ms after now and unit SECONDS, the result is 5. Times
        // already passed give negative delays.
        return unit.convert(timeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        // Orders by remaining delay, so the earliest-due task sorts first. The two delays are read
        // at slightly different moments.
        return Long.compare(
                this.getDelay(TimeUnit.MILLISECONDS),
                other.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public boolean cancel(boolean b) {
        return this.future.cancel(b);
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        // The done state comes from the inner delegate, not from the CallbackFuture wrapper.
        return this.future.delegate.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return (T) this.future.delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (T) this.future.delegate.get(timeout, unit);
    }

    @Override
    public void run() {
        FutureCompleter completer = this.result.getAndSet(null);
        if (completer != null) {
            try {
                T r = this.callable.call();
                completer.set(r);
            } catch (Exception ex) {
                completer.setException(ex);
            }
        }
    }

}
