/*
 * Reports whether every permission in requiredPermissions, which holds only CAMERA, is granted for
 * the given context, checking each entry through ContextCompat.
 */
package app.notification2

import android.Manifest.permission.CAMERA
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object CameraPermissions {
    val requiredPermissions: Array<String> =
        mutableListOf<String>().apply {
            add(CAMERA)
        }.toTypedArray()

    fun hasCameraPermission(context: Context): Boolean {
        return requiredPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
