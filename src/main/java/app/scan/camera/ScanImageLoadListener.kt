/*
 * Handles both outcomes of loading the image at imageUri. On failure, d passes the exception
 * message, which may be null, to the repository's onImageLoadFailed. On success, j rounds and
 * resets the preview card, shrinks it, then hands off to ScanUriRunnable with mode 0.
 */
package app.scan.camera

import android.graphics.drawable.Drawable
import android.net.Uri
import app.ui.helpers.dpToPx
import app.viewdrag.FoodRepository
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import state.SharedState

class ScanImageLoadListener(
    val viewModel: FoodRepository,
    val fragment: ScanCameraFragment,
    val imageUri: Uri
) : U2.f_2<Drawable> {

    override fun d(glideException: E2.w_2?, target: V2.c_2<Drawable>) {
        SharedState.instance.log(arrayOf<Any>())
        viewModel.onImageLoadFailed(glideException?.message)
    }

    override fun j(resource: Drawable, model: Any, dataSource: C2.a_2) {
        val binding = fragment.binding
        val previewCard = binding.previewCard
        // Scale and alpha are reset first so the shrink to 0.8 always starts from full size, even
        // if an earlier animation left the card changed.
        previewCard.setRadius(24.dpToPx().toFloat())
        previewCard.scaleX = 1f
        previewCard.scaleY = 1f
        previewCard.alpha = 1f
        previewCard.animate().scaleX(0.8f).scaleY(0.8f).setDuration(500L)
            .withEndAction(
                ScanUriRunnable(
                    fragment,
                    imageUri,
                    0
                )
            ).start()
    }
}
