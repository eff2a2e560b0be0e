/*
 * ThreadFactory that wraps each runnable in a WeightModeEvent, runs it on a FragmentAction thread,
 * and names that thread from the given name and a running count.
 */
package glide;

import events.WeightModeEvent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final NutrientPercentCalculator policy;
    public final String name;
    public final MealRepositories fallbackPolicy;
    public final boolean daemon;
    /**
     * Starts at 0 and only grows, so names run glide-<name>-thread-0, glide-<name>-thread-1 and so
     * on.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(NutrientPercentCalculator policy, String name, boolean daemon) {
        // Taken from the shared MealRepositories instance at construction time.
        fallbackPolicy = MealRepositories.instance;
        this.policy = policy;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        WeightModeEvent event = new WeightModeEvent(this, false, runnable, 6);
        // A null policy fails here with NullPointerException, before the thread is created.
        policy.getClass();
        FragmentAction result = new FragmentAction(event);
        result.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
