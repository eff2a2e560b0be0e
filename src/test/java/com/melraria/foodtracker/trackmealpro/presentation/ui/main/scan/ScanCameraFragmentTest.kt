package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan

import android.Manifest
import dialog.PermissionDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.HiltFragmentHost

/**
 * The scan camera without the camera permission: once the user has refused it, the screen shows
 * the rationale dialog that leads to the app's settings instead of binding the camera.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCameraFragmentTest {

    @Test
    fun refusedCameraPermissionShowsTheRationale() {
        val controller = Robolectric.buildActivity(HiltFragmentHost::class.java).create()
        val activity = controller.get()
        shadowOf(activity).denyPermissions(Manifest.permission.CAMERA)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val fragment = ScanCameraFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start().resume()

        val dialog = fragment.childFragmentManager.findFragmentByTag("PermissionDialog")
        assertTrue(dialog is PermissionDialog && dialog.isAdded)
    }
}
