/*
 * Acts as the retained-scope component between the root ApplicationComponent and per-activity
 * components. It keeps one retained lifecycle object and creates activity component builders that
 * carry both the root and this holder.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ProviderHolder implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    public final ApplicationComponent component;

    public final ProviderHolder self = this;

    /**
     * A raw Provider, so getActivityRetainedLifecycle has to cast what it returns.
     */
    public final Provider serviceProvider;

    public ProviderHolder(ApplicationComponent component) {
        this.component = component;

        // The retained lifecycle, made once per retained component.
        this.serviceProvider = DoubleCheck.provider((Provider<Object>) RetainedLifecycleImpl::new);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call, each given the root and this holder, so every activity built
        // through it shares the same retained lifecycle.
        return new ActivityComponentBuilderImpl(component, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the single cached instance. The cast holds because the only supplier here
        // creates a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) serviceProvider.get();
    }
}
