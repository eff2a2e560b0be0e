/*
 * Lazily created singleton holding the MainHandlerProvider whose thread pool backs the static
 * MainThreadExecutor. get uses double-checked locking on the volatile instance, so only one
 * AppExecutors is built even when several threads make the first call together.
 */
package threading;

import executor.FragmentViewModelProvider;

public final class AppExecutors extends FragmentViewModelProvider {
    public static final MainThreadExecutor executor = new MainThreadExecutor();
    public final MainHandlerProvider taskExecutor = new MainHandlerProvider();

    public static AppExecutors get() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (AppExecutors.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new AppExecutors();
                }

                return instance;
            }
        }
    }

    public static volatile AppExecutors instance;
}
