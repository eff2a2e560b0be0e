/*
 * Holds a fixed 10-second timeout, stored as 10,000 ms, and a mutable last refresh time.
 */
package app.analytics;

import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
    public final long timeoutMillis;

    public long lastRefreshTime;

    public TimeoutConfig() {
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(10L);
    }
}
