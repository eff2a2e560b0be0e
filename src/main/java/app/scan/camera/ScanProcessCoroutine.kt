/*
 * Supplies a suspend block that starts the fragment's camera through
 * ScanCameraFragment.startCamera.
 */
package app.scan.camera

import Ac.F_2
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment

fun scanProcessCoroutine(fragment: ScanCameraFragment): suspend F_2.() -> Unit = {
    ScanCameraFragment.startCamera(fragment)
}
