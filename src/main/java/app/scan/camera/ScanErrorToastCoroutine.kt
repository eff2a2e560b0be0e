/*
 * Builds a suspend block that formats str into a failure string resource and shows it on the
 * fragment.
 */
package app.scan.camera

import Ac.F_2
import app.ui.extensions.showMessage
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment

fun scanErrorToastCoroutine(fragment: ScanCameraFragment, str: String): suspend F_2.() -> Unit = {
    fragment.showMessage(
        fragment.getString(R.string.failed_to_adjust_image_with_error, str)
    )
}
