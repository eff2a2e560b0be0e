/*
 * Source of remote session settings: a suspending fetch plus the enabled flag, timeout and
 * sampling rate it supplies.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;

public interface RemoteConfigSource {
    Object fetchConfig(Continuation continuation);

    Boolean getEnabled();

    kotlin.time.Duration getTimeout();

    Double getSamplingRate();
}
