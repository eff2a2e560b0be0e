/*
 * Owns a pool of four worker threads made by PriorityThreadFactory, and offers a static helper
 * that builds Handlers. On API 28 and later, createHandler delegates to AsyncHandlerFactory. On
 * older releases it calls Handler's three-argument constructor by reflection with the async flag
 * set. If that call fails, it falls back to an ordinary Handler on the same looper.
 */
package threading;

import app.dispatch.PriorityThreadFactory;

import executor.FragmentViewModelProvider;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class MainHandlerProvider extends FragmentViewModelProvider {
    public final Object lock = new Object();
    public final ExecutorService executor;
    public volatile Handler handler;

    public MainHandlerProvider() {
        ThreadFactory threadFactory = new PriorityThreadFactory(2);
        // At most four tasks run at once; further submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(4, threadFactory);
    }

    // Builds a handler with asynchronous messages where the platform allows it.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return AsyncHandlerFactory.create(looper);
        } else {
            // API < 28: fallback to reflection
            try {
                Class[] constructorArgs = {Looper.class, Handler.Callback.class, boolean.class};
                Constructor constructor = Handler.class.getDeclaredConstructor(constructorArgs);
                // The callback argument is null and true is the async flag, so messages from this
                // handler skip synchronization barriers.
                return (Handler) constructor.newInstance(looper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // ignore exceptions
            } catch (InvocationTargetException e) {
                return new Handler(looper);
            }
            // Reached when the reflective lookup or construction fails, giving a plain Handler
            // whose messages stay synchronous.
            return new Handler(looper);
        }
    }
}
