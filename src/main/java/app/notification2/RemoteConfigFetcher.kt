/*
 * Fetches and activates Firebase Remote Config values through one lazily created client, then
 * tells the caller when the attempt ends.
 */
package app.notification2

import com.melraria.foodtracker.trackmealpro.BuildConfig
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

object RemoteConfigFetcher {
    val lazyClient = lazy {
        Firebase.remoteConfig
    }

    fun fetchConfig(onComplete: () -> Unit) {
        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds =
                BuildConfig.REMOTE_APP_CONFIG_MIN_FETCH_INTERVAL_IN_SECONDS
        }
        // The settings are applied asynchronously and are not awaited before the fetch starts.
        getConfigClient().setConfigSettingsAsync(settings)
        getConfigClient()
            .fetchAndActivate()
            .addOnCompleteListener {
                // Runs on both success and failure, so the caller cannot assume that new values
                // were activated.
                onComplete()
            }
    }

    fun getConfigClient(): FirebaseRemoteConfig {
        return lazyClient.value
    }
}
