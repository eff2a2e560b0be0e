/*
 * Maps an integer kind to one fixed action, so a single Function0 class can serve as several
 * different lazy factories or callbacks.
 */
package app.notification

import androidx.camera.core.CameraSelector
import androidx.core.os.bundleOf
import app.viewdrag.ViewDragCallback as EventLogger
import com.core.adslib.sdk.iap.app.base.BaseOpenApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions

import java.util.concurrent.Executors

// Produces the value or side effect selected by kind.
class LazyInitializer(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 records that the permission dialog was cancelled from settings, then
                // yields Unit.
                EventLogger.logEvent(
                    bundleOf(
                        "noti_status" to "Cancel",
                        "noti_from" to "Setting"
                    ),
                    "dialog_notification_permission"
                )
                Unit
            }

            2 -> CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            // Every call returns a fresh single-thread executor, so repeated invokes never share
            // one.
            3 -> Executors.newSingleThreadExecutor()
            6 -> {
                ObjectDetection.getClient(
                    ObjectDetectorOptions.Builder().setDetectorMode(2).enableMultipleObjects()
                        .enableClassification().build()
                )
            }

            // Yields null when appOpenManager is null.
            22 -> BaseOpenApplication.appOpenManager?.getAdResumed()

            // Kind 23 returns the shared remote config instance; any kind without a branch, such
            // as 1 or 4, returns Unit.
            23 -> FirebaseRemoteConfig.getInstance()
            else -> Unit
        }
    }
}
