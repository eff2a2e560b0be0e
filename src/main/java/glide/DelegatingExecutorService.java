/*
 * Exposes a ThreadPoolExecutor through the ExecutorService interface, passing each call and its
 * arguments straight through and returning the pool's result unchanged.
 */
package glide;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An {@link ExecutorService} that wraps a executorService, and delegates all calls directly to that
 * executorService.
 */
public final class DelegatingExecutorService implements ExecutorService {
  /** Ten seconds, in millis. */
  public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);

  public static volatile int poolCount;
  /**
   * The only instance state. Shutting down this wrapper shuts down the pool itself, which affects
   * every other holder of the same pool.
   */
  public final ThreadPoolExecutor delegate;

  public DelegatingExecutorService(ThreadPoolExecutor delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean awaitTermination(long duration, TimeUnit unit)
      throws InterruptedException {
    // Blocks until the pool terminates after a shutdown request or the timeout passes, returning
    // false on timeout.
    return delegate.awaitTermination(duration, unit);
  }

  @Override
  public void execute(Runnable command) {
    // A task the pool cannot accept is handled by the pool's own RejectedExecutionHandler.
    delegate.execute(command);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    // Blocks until every task has finished, normally or with an exception.
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    // Returns the result of one task that completed without throwing, or throws ExecutionException
    // if none did.
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public void shutdown() {
    delegate.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    // Interrupts running tasks and returns the tasks that never started.
    return delegate.shutdownNow();
  }

  @Override
  public <T> Future<T> submit(Callable<T> task) {
    return delegate.submit(task);
  }

  @Override
  public Future<?> submit(Runnable task) {
    return delegate.submit(task);
  }

  @Override
  public <T> Future<T> submit(Runnable task, T result) {
    return delegate.submit(task, result);
  }

  @Override
  public String toString() {
    // Gives the pool's own description, which includes its state, size and task counts.
    return delegate.toString();
  }
}
