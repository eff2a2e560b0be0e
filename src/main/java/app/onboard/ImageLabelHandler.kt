/*
 * Runs once object detection on a photo has finished, and moves the view model's state through its
 * stages. Each failed stage logs a scan_ai_error event with its own type, writes an ErrorState and
 * returns. If every stage passes, it writes a LoadingState and launches the search on the
 * repository's scope. The completion callback later writes SuccessState or another ErrorState.
 */
package app.onboard

import android.graphics.Bitmap
import android.util.Base64
import androidx.core.os.bundleOf
import app.analytics.logEvent
import app.calories2.requestAiFoodSearch
import com.google.mlkit.vision.objects.DetectedObject
import logging.EventLogger
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

/**
 * Handles the objects detected in a photo: rejects photos without food, otherwise downsizes
 * the photo to at most 512 px, encodes it as Base64 JPEG and starts the nutrition analysis.
 */
class ImageLabelHandler(
    val viewModel: ScanViewModel,
    val bitmap: Bitmap,
    val request: AnalyzeImage
) : (List<*>?) -> Unit {

    override fun invoke(detectedObjects: List<*>?) {
        // The list must be non-null and hold only DetectedObject items, or the !! or the cast
        // throws.
        val objects = detectedObjects!!
        // One label whose text is exactly "Food", on any object, is enough. An empty list gives
        // false and ends in the not_food error.
        val isFood = objects.any { detected ->
            (detected as DetectedObject).labels.any { label -> label.text == "Food" }
        }
        EventLogger.log()
        val context = viewModel.context
        if (!isFood) {
            logEvent(bundleOf("scan_ai_error_type" to "not_food"), "scan_ai_error")
            viewModel.state.value = ErrorState(
                context.getString(2132017400),
                context.getString(2132017847)
            )
            return
        }

        val width = bitmap.width
        val height = bitmap.height
        // An image within 512 on both sides is used as it is, with no copy.
        val scaledBitmap: Bitmap? = if (width <= 512 && height <= 512) {
            EventLogger.log()
            bitmap
        } else {
            // The smaller ratio keeps the aspect ratio. For example, 2048x1024 gives scale 0.25
            // and becomes 512x256, and 600x300 gives min(0.853, 1.707) = 0.853 and also becomes
            // 512x256.
            val scale = Math.min(512f / width, 512f / height)
            // max(1, …) stops a very thin side from rounding to 0. For example, 5000x2 has scale
            // 0.1024, so its height becomes 0.2, rounds to 0 and is raised to 1.
            val targetWidth = Math.max(1, (width * scale).roundToInt())
            val targetHeight = Math.max(1, (height * scale).roundToInt())
            if (targetWidth == width && targetHeight == height) {
                EventLogger.log()
                bitmap
            } else {
                EventLogger.log()
                try {
                    // Passing true filters the downscale. Any exception gives null, which is
                    // reported below as resize_error.
                    Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                } catch (e: Exception) {
                    EventLogger.log()
                    null
                }
            }
        }

        if (scaledBitmap == null) {
            logEvent(bundleOf("scan_ai_error_type" to "resize_error"), "scan_ai_error")
            viewModel.state.value = ErrorState(
                context.getString(2132017855),
                context.getString(2132018262)
            )
            return
        }

        val format = Bitmap.CompressFormat.JPEG
        val base64: String? = try {
            ByteArrayOutputStream().use { stream ->
                EventLogger.log()
                // A false return from compress and a thrown exception both leave base64 null.
                if (scaledBitmap.compress(format, 80, stream)) {
                    // Base64.DEFAULT wraps lines every 76 characters, and the string goes to the
                    // search unchanged.
                    val encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    EventLogger.log()
                    encoded
                } else {
                    EventLogger.log()
                    null
                }
            }
        } catch (e: Exception) {
            EventLogger.log()
            null
        }

        if (base64 == null) {
            // When no resize happened, scaledBitmap is the same object as bitmap, so this recycles
            // the input bitmap itself.
            scaledBitmap.recycle()
            logEvent(bundleOf("scan_ai_error_type" to "base64_error"), "scan_ai_error")
            viewModel.state.value = ErrorState(
                context.getString(2132017855),
                context.getString(2132018262)
            )
            return
        }

        // This stays on screen until the callback below replaces it.
        viewModel.state.value = LoadingState(
            context.getString(2132017314),
            context.getString(2132017998)
        )
        val url = request.url
        // A null Food counts as a server failure and uses the same two texts as the resize and
        // Base64 failures.
        val onComplete: suspend (Food?) -> Unit = { food ->
            scaledBitmap.recycle()
            if (food == null) {
                scaledBitmap.recycle()
                logEvent(bundleOf("scan_ai_error_type" to "server_error"), "scan_ai_error")
                val resultContext = viewModel.context
                viewModel.state.value = ErrorState(
                    resultContext.getString(2132017855),
                    resultContext.getString(2132018262)
                )
            } else {
                logEvent(null, "scan_ai_success")
                viewModel.state.value = SuccessState(food)
            }
        }
        val groupFoodRepository = viewModel.groupFoodRepository
        // The coroutine belongs to the repository's scope, so invoke returns at once and the
        // outcome arrives later through onComplete.
        groupFoodRepository.scope.launch(
            block = { requestAiFoodSearch(groupFoodRepository, base64, onComplete, url) }
        )
    }
}
