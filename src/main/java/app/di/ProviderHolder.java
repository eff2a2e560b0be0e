package app.di;

import app.bindings.ProviderBinding;
import app.bindings.ServiceBinding;
import app.inject.Injectable;
import app.providers.DoubleCheck;
import app.providers.Provider;

public final class ProviderHolder implements ServiceBinding, ProviderBinding, Injectable {

    public final ApplicationComponent component;

    public final ProviderHolder self = this;

    public final Provider serviceProvider;

    public ProviderHolder(ApplicationComponent component) {
        this.component = component;

        // The no-argument ServiceProvider has kind 0, so this provider produces ServiceLocator
        // instances.
        this.serviceProvider = DoubleCheck.provider(new ServiceProvider());
    }
}
