package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Whether the app may post notifications.
 */
object PermissionChecker {

    /**
     * True below API 33, where posting notifications needs no runtime grant; from API 33 true only
     * when POST_NOTIFICATIONS is granted.
     */
    fun hasNotificationPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The runtime permissions posting notifications still needs: POST_NOTIFICATIONS from API 33
     * while it is not granted, else none.
     */
    fun permissionsToRequest(context: Context): Array<String> =
        if (hasNotificationPermission(context)) emptyArray() else arrayOf(Manifest.permission.POST_NOTIFICATIONS)
}
