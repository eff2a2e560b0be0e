/*
 * Handles an image load result in one of two modes chosen by tag. Tag 0 treats fragment and
 * imageUri as a ScanCameraFragment and a Uri: a failure shows the exception message, and a success
 * fades the preview card in before ScanUriRunnable with mode 1. Any other tag treats them as a
 * ScanViewModel and an AnalyzeImage: a failure posts an ErrorState, and a loaded Bitmap is sent to
 * the view model's labeler.
 */
package app.scan.camera

import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import app.core.DispatchingListener
import app.onboard.AnalyzeImage
import app.onboard.ErrorState
import app.onboard.ImageLabelHandler
import app.onboard.ScanViewModel
import app.ui.extensions.showMessage
import app.viewdrag.AnalyticsLogger
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.nio.ByteBuffer
import state.SharedState

/**
 * Because tag decides how fragment and imageUri are cast, passing the wrong types for a tag only
 * fails, with a ClassCastException, when a callback runs.
 */
class ScanTargetListener(
    val tag: Int,
    val fragment: Any,
    val imageUri: Any
) : U2.f_2<Any> {

    override fun d(glideException: E2.w_2?, target: V2.c_2<Any>) {
        when (tag) {
            0 -> {
                SharedState.instance.log(arrayOf<Any>())
                (fragment as ScanCameraFragment).showMessage(glideException?.message.toString())
            }
            else -> {
                SharedState.instance.log(arrayOf<Any>())
                AnalyticsLogger.logEvent(w0.e_2.b("scan_ai_error_type" to "glide_error"), "scan_ai_error")
                val context = (fragment as ScanViewModel).context
                val errorState = ErrorState(
                    context.getString(R.string.scan_failed),
                    context.getString(R.string._20_per_hour_limit_this_feature_gives_a_different_result_everytime)
                )
                fragment.state.k(null, errorState)
            }
        }
    }

    override fun j(resource: Any, model: Any, dataSource: C2.a_2) {
        when (tag) {
            0 -> {
                val scanCameraFragment = fragment as ScanCameraFragment
                val binding = scanCameraFragment.binding
                val previewCard = binding.previewCard
                // Unlike ScanImageLoadListener, this path gives the card square corners and
                // animates only its alpha; the scale is reset to 1 beforehand.
                previewCard.setRadius(0.0f)
                previewCard.scaleX = 1f
                previewCard.scaleY = 1f
                previewCard.animate().alpha(1.0f).setDuration(500L)
                    .withEndAction(
                        ScanUriRunnable(
                            scanCameraFragment,
                            imageUri as Uri,
                            1
                        )
                    ).start()
            }
            else -> {
                val bitmap = resource as Bitmap
                // The timestamp is taken before the bitmap is wrapped and is passed to zzmu.zza
                // together with the bitmap's height, width and allocated byte count.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                var image = D9.a_2(bitmap)
                zzmu.zza(
                    zzms.zzb("vision-common"), -1, 1, elapsedRealtime,
                    bitmap.height, bitmap.width, bitmap.allocationByteCount, 0
                )
                val guestDao = fragment as ScanViewModel
                val labeler = guestDao.lazyDelegate.value as I9.a_2
                val source = image.b
                // Buffer-backed images are copied so the detector works on its own buffer
                if (source != null) {
                    Preconditions.checkNotNull(source)
                    val capacity = source.capacity()
                    val position = source.position()
                    val buffer = if (source.isDirect) {
                        ByteBuffer.allocateDirect(capacity)
                    } else {
                        ByteBuffer.allocate(capacity)
                    }
                    // Setting the limit first makes put copy exactly bytes 0 up to the source
                    // limit. Because rewind moves the source to 0, its position is saved
                    // beforehand and restored afterwards. Example: with capacity 4096, limit 3000
                    // and position 100, 3000 bytes are copied and both buffers end at position
                    // 100.
                    buffer.limit(source.limit())
                    buffer.put(source.rewind() as ByteBuffer)
                    buffer.position(position)
                    source.position(position)
                    val width = image.c
                    val height = image.d
                    val rotation = image.e
                    val copyStart = SystemClock.elapsedRealtime()
                    image = D9.a_2(buffer, width, height, rotation)
                    zzmu.zza(zzms.zzb("vision-common"), rotation, 3, copyStart, height, width, buffer.limit(), 0)
                }
                // The closed check and the submission run while holding the labeler's monitor. A
                // closed labeler, or a side under 32 pixels, yields an already-failed task: 31x500
                // fails, while 32x32 passes.
                val task: Task<*> = synchronized(labeler) {
                    Preconditions.checkNotNull(image, "InputImage can not be null")
                    if (labeler.b.get()) {
                        Tasks.forException<Any>(x9.a_2("This detector is already closed!"))
                    } else if (image.c >= 32 && image.d >= 32) {
                        labeler.c.a(labeler.f, E9.f_2(labeler, image), labeler.d.token)
                    } else {
                        Tasks.forException<Any>(x9.a_2("InputImage width and height should be at least 32!"))
                    }
                }
                // Successful results go to an ImageLabelHandler that holds the view model, the
                // original bitmap and the AnalyzeImage. Failures go to the view model itself, with
                // 5 and 6 given to DispatchingListener alongside them.
                task.addOnSuccessListener(
                    DispatchingListener(
                        ImageLabelHandler(
                            guestDao,
                            bitmap,
                            imageUri as AnalyzeImage
                        ), 5
                    )
                ).addOnFailureListener(DispatchingListener(guestDao, 6))
            }
        }
    }
}
