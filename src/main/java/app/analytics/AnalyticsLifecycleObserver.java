/*
 * Calls Analytics.a(true) on ON_STOP and Analytics.a(false) on ON_START of whatever lifecycle it
 * observes.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.libraries.intelligence.acceleration.Analytics;

public final class AnalyticsLifecycleObserver implements LifecycleObserver {
    /**
     * One shared instance; the observer holds no state, so it can be added to several lifecycles.
     */
    public static final AnalyticsLifecycleObserver INSTANCE = new AnalyticsLifecycleObserver();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        Analytics.a(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        Analytics.a(false);
    }
}
