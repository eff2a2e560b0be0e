/*
 * Supplies one of four objects, chosen by the kind number set at construction. Kind 0 gives a new
 * ServiceLocator on every get(). Kinds 1, 2 and any other value give the shared instance from
 * ConfigSource, RemoteConfigManager or SessionManager getInstance().
 */
package app.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.components.ServiceLocator;
import app.config.ConfigSource;
import app.providers.Provider;
import app.util.ServiceModule;

public final class ServiceProvider implements Provider {
    public final int kind;

    public ServiceProvider(ServiceModule module, int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Sets kind to 0, so get() builds a fresh ServiceLocator each time.
     */
    public ServiceProvider() {
        super();
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return new ServiceLocator();
            }
            case 1: {
                ConfigSource instance = ConfigSource.getInstance();
                com.bumptech.glide.d_2.d(instance);
                return instance;
            }
            case 2: {
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                com.bumptech.glide.d_2.d(instance);
                return instance;
            }
            // Catches every kind besides 0, 1 and 2, including negative values, so an unexpected
            // kind yields the SessionManager instead of failing.
            default:
                SessionManager instance = SessionManager.getInstance();
                com.bumptech.glide.d_2.d(instance);
                return instance;
        }
    }
}
