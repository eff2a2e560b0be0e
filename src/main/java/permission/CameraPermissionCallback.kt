package permission

/**
 * What the camera permission request runs when the user allows or refuses the camera.
 */
typealias CameraPermissionCallback = () -> Unit
