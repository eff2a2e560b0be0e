/*
 * Turns a captured photo into a Base64 string and passes it to the repository's food scan. It also
 * exposes a fixed processing title and message for the loading screen. The UI sends StartScan
 * through onEvent, and the encoding then runs in a coroutine on viewModelScope. If encoding yields
 * null, the scan call is skipped and nothing is reported.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.AllRepository
import scanloading.ScanLoadingEvent
import scanloading.SnapshotDomain
import scanloading.StartScan
import vm.a_2
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt

@HiltViewModel
open class ScanLoadingFragmentVM @Inject constructor(
    application: Application,
    private val allRepository: AllRepository
) : BaseViewModel(application) {
    /**
     * Starts with the processing title and message from string resources, and nothing in this
     * class assigns a new value to it.
     */
    private val _uiState = MutableStateFlow(
        SnapshotDomain(
            context.getString(R.string.processing_photo),
            context.getString(R.string.we_re_analyzing_the_food_items_to_provide_details_please_wait)
        )
    )
    val uiState: StateFlow<SnapshotDomain> = _uiState.asStateFlow()


    /**
     * Compresses the bitmap into an in-memory stream using the given format and quality (JPEG at
     * 100 by default), then Base64-encodes the bytes. It returns null when compress reports
     * failure or when any exception is thrown.
     */
    private fun bitmapToBase64(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 100,
        flags: Int = Base64.DEFAULT
    ): String? = try {
        // use closes the stream on every path, including the failure branch.
        ByteArrayOutputStream().use { stream ->
            a_2.a.h()
            if (bitmap.compress(compressFormat, quality, stream)) {
                val encoded = Base64.encodeToString(stream.toByteArray(), flags)
                a_2.a.h()
                encoded
            } else {
                a_2.a.h()
                null
            }
        }
    } catch (e: Exception) {
        a_2.a.h()
        null
    }

    /**
     * Returns null when maxSize is not positive. It returns the source unchanged when both sides
     * already fit. Otherwise it scales by the smaller of the two ratios so the longer side becomes
     * maxSize. For example, 4000x3000 with maxSize 1024 gives scale min(0.256, 0.341) = 0.256,
     * which produces 1024x768.
     */
    private fun resizeBitmapMaintainingAspectRatio(
        sourceBitmap: Bitmap,
        maxSize: Int,
        filter: Boolean = true
    ): Bitmap? {
        if (maxSize <= 0) {
            a_2.a.h()
            return null
        }
        val width = sourceBitmap.width
        val height = sourceBitmap.height
        if (width <= maxSize && height <= maxSize) {
            a_2.a.h()
            return sourceBitmap
        }
        val scaleFactor = min(maxSize / width.toFloat(), maxSize / height.toFloat())
        // The floor of 1 stops a very thin image from rounding to zero. For example, 5000x2 at
        // maxSize 1000 gives a height of 0.4, which rounds to 0 and is raised to 1.
        val newWidth = (width * scaleFactor).roundToInt().coerceAtLeast(1)
        val newHeight = (height * scaleFactor).roundToInt().coerceAtLeast(1)
        a_2.a.h()
        // If rounding lands back on the original size, no new bitmap is created.
        return if (newWidth == width && newHeight == height) {
            sourceBitmap
        } else try {
            Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, filter)
        } catch (e: Exception) {
            a_2.a.h()
            null
        }
    }




    fun onEvent(event: ScanLoadingEvent) {
        when (event) {
            is StartScan -> viewModelScope.launch {
                // return@launch ends the coroutine early, so scanFood is never called with a null
                // string.
                val base64 = bitmapToBase64(event.bitmap) ?: return@launch
                allRepository.scanFood(base64)
            }
        }
    }
}
