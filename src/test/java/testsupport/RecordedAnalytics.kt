package testsupport

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for Firebase Analytics in every test (named in robolectric.properties, for the reason
 * given there): keeps the events logged.
 */
@Implements(FirebaseAnalytics::class)
class RecordedAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to (params ?: Bundle())
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle>>()
    }
}
