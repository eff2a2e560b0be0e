package scanloading

import android.app.Application
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.analytics.logEvent
import app.onboard.AnalyzeImage
import app.onboard.ErrorState
import app.onboard.ImageLabelHandler
import app.onboard.ScanViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.ObjectDetector
import com.melraria.foodtracker.trackmealpro.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import repository.AllRepository

/**
 * The scan loading screen's view model. Each [AnalyzeImageEvent] loads the image through Glide,
 * runs the on-device object detector on it and hands the detected objects to [ImageLabelHandler],
 * which rejects photos without food and otherwise posts the photo for analysis; [stateFlow] goes
 * from loading to the analysed food or an error. [navigateBack] tells the screen to leave.
 */
open class ScanLoadingViewModel(
    application: Application,
    allRepository: AllRepository
) : ScanViewModel(application, allRepository) {

    val events = MutableSharedFlow<AnalyzeImageEvent>()

    val navigateBack = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            events.collect { event -> analyze(AnalyzeImage(event.path)) }
        }
    }

    private fun analyze(request: AnalyzeImage) {
        Glide.with(context)
            .asBitmap()
            .load(request.url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    logEvent(bundleOf("scan_ai_error_type" to "glide_error"), "scan_ai_error")
                    state.value = ErrorState(
                        context.getString(R.string.scan_failed),
                        context.getString(R.string._20_per_hour_limit_this_feature_gives_a_different_result_everytime)
                    )
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    detect(resource, request)
                    return false
                }
            })
            .submit()
    }

    /**
     * A detector failure (a closed detector, an image under 32 px) ends like an image that cannot
     * be read.
     */
    private fun detect(bitmap: Bitmap, request: AnalyzeImage) {
        val detector = lazyDelegate.value as ObjectDetector
        detector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { objects -> ImageLabelHandler(this, bitmap, request).invoke(objects) }
            .addOnFailureListener {
                logEvent(bundleOf("scan_ai_error_type" to "glide_error"), "scan_ai_error")
                state.value = ErrorState(
                    context.getString(R.string.scan_failed),
                    context.getString(R.string._20_per_hour_limit_this_feature_gives_a_different_result_everytime)
                )
            }
    }
}
