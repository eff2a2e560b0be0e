/*
 * Shows a live back-camera preview, takes a photo or accepts one picked from the gallery, and
 * moves to the image result screen with a shared-element transition. Camera setup runs in two
 * steps: onRestoreState waits for the preview view to be laid out, then startCamera obtains the
 * ProcessCameraProvider, checks for a back camera and calls bindUseCases. bindUseCases does
 * nothing until that provider is set. onStart checks the camera permission, and a denial shows
 * PermissionDialog, which can open the app settings; returning from settings binds again. The
 * chosen flash mode is kept in a field so that each rebind keeps it, and captured frames are
 * handed on through a view model shared with the activity.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan

import alerts.showDialog
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Surface
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.addfood.viewmodel.SearchFragment
import app.ui.helpers.setSafeOnClickListener as setOnSingleClick
import com.melraria.foodtracker.trackmealpro.R
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractScanBinding as ScanCameraBinding
import dialog.PermissionDialog
import app.ui.helpers.hideView as gone
import app.ui.helpers.navigateWithSharedElements as navigate
import app.ui.helpers.showView as show
import app.discount.HomeViewModelHolder
import kotlinx.coroutines.launch
import app.notification2.CameraPermissions
import prefs.AppPreferences
import timber.log.Timber
import java.util.concurrent.Executors

@AndroidEntryPoint
class ScanCameraFragment :
    SearchFragment<ScanCameraBinding>(R.layout.fragment_scan_camera, trackScreen = true) {
    /**
     * Scoped to the activity rather than this fragment, so the bitmap stored in getAndSavePhoto
     * stays in the same instance after navigation pops this fragment.
     */
    private val homeViewModel by viewModels<HomeViewModelHolder>(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
    )

    /**
     * takePicture delivers its callbacks on this single thread, off the main thread, which is why
     * onError posts back to the view before touching the UI.
     */
    private val cameraExecutor by lazy {
        Executors.newSingleThreadExecutor()
    }

    override fun onInitData() {
        binding.apply {
            back.setOnSingleClick { findNavController().navigateUp() }
            tapCamera.setOnSingleClick { takePhoto() }
            gallery.setOnSingleClick { chooseImageFromLibrary() }
            flash.setOnSingleClick { toggleFlashMode() }
        }
    }

    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Runs on every start, so coming back from the background or from a permission screen checks
     * again. If the permission is granted, it binds (a no-op before startCamera has set the
     * provider). If a rationale is due, it shows the dialog. Otherwise it asks the system.
     */
    override fun onStart() {
        super.onStart()
        when {
            CameraPermissions.hasCameraPermission(requireContext()) -> {
                bindUseCases()
            }

            // True when any required permission was denied before and may still be asked for
            // again.
            CameraPermissions.requiredPermissions.any {
                this@ScanCameraFragment.requireActivity().shouldShowRequestPermissionRationale(
                    it
                )
            } -> {
                showPermissionRationale()
            }

            else -> {
                requestPermissionLauncher.launch(CameraPermissions.requiredPermissions)
            }
        }
    }

    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Stored outside imageCapture so that each rebind builds the new ImageCapture with the mode
     * last chosen in toggleFlashMode; it starts at auto.
     */
    private var flashMode: Int = ImageCapture.FLASH_MODE_AUTO
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var selectedCameraIndex = -1
    /**
     * Loaded once at construction, played on each shutter press and released in onDestroyView.
     */
    private val shutterSound =
        MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }
    private val cameraSelector by lazy {
        CameraSelector.DEFAULT_BACK_CAMERA
    }

    /**
     * Can be reached from onStart, the permission result, the return from settings and
     * startCamera. It therefore unbinds everything first, so repeated calls never stack bindings.
     */
    private fun bindUseCases() {
        if (!CameraPermissions.hasCameraPermission(requireContext())) return
        permissionDialog.dismiss()
        cameraProvider?.unbindAll()
        // The preview may not be attached to a window yet
        val rotation = binding.previewView.display?.rotation ?: Surface.ROTATION_0
        // Null until startCamera has resolved the provider, so the first onStart call returns here
        // and startCamera does the binding later.
        val cameraProvider = cameraProvider ?: return
        preview?.let { cameraProvider.unbind(it) }
        preview = Preview.Builder().setTargetRotation(rotation)
            .build()
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(rotation)
            .setFlashMode(flashMode)
            .build()
        // Drops the torch observer of the previous camera before rebinding, so only one observer
        // refreshes the icon.
        camera?.cameraInfo?.torchState?.removeObservers(viewLifecycleOwner)

        // Bind failures are logged and reported to the user, and the flash icon is not
        // refreshed.
        runCatching {
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
            // Torch changes, including those made by toggleFlashMode, refresh the flash icon.
            camera?.cameraInfo?.torchState?.observe(viewLifecycleOwner) {
                updateFlashIcon()
            }
            updateFlashIcon()
        }.onFailure {
            Timber.e(it, "bindUseCases failed")
            showDialog(R.string.cannot_scan)
        }
    }

    /**
     * The button is hidden when the camera has no flash unit. Off, on and auto each map to their
     * own drawable. A null imageCapture leaves the image unchanged.
     */
    private fun updateFlashIcon() {
        val hasFlashUnit = camera?.cameraInfo?.hasFlashUnit() == true
        if (hasFlashUnit) {
            binding.flash.show()
        } else {
            binding.flash.gone()
        }
        Timber.d("updateFlashIcon")
        when (imageCapture?.flashMode) {
            ImageCapture.FLASH_MODE_OFF -> binding.flash.setImageResource(R.drawable.ic_flash_off)
            ImageCapture.FLASH_MODE_ON -> binding.flash.setImageResource(R.drawable.ic_flash_on)
            ImageCapture.FLASH_MODE_AUTO -> binding.flash.setImageResource(R.drawable.ic_flash_alway_on)
            else -> {}
        }
    }

    private val permissionDialog by lazy {
        PermissionDialog()
    }

    /**
     * The app binds only when every requested permission is granted; a single denial shows the
     * rationale dialog.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (it.values.all { isGranted -> isGranted }) {
            bindUseCases()
        } else {
            showPermissionRationale()
        }
    }

    /**
     * The uri is null when the user closes the picker, and then nothing happens.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { handleImageResult(it) }
        }

    /**
     * Adds one to the scan counter and writes it to both AppPreferences and Hawk. The Hawk value
     * is the fallback when the preference is null: for example, a null preference and a Hawk value
     * of 2 give 3 in both. This fragment is popped inclusively, so Back on the result screen does
     * not return here.
     */
    private fun handleImageResult(uri: Uri) {
        val url = uri.toString()
        val mcvImageResult = binding.layoutImageResult
        val countScanAiFood = (AppPreferences.countScanAiFood ?: Hawk.get("COUNT_SCAN_AI_FOOD", 0)) + 1
        AppPreferences.countScanAiFood = countScanAiFood
        Hawk.put("COUNT_SCAN_AI_FOOD", countScanAiFood)
        navigate(
            R.id.action_scanCameraFragment_to_imageResultFragment,
            bundleOf("KEY_URL" to url),
            NavOptions.Builder().setPopUpTo(R.id.scanCameraFragment, true).build(),
            sharedElements = mapOf(mcvImageResult to getString(R.string.transition_image_result))
        )
    }

    /**
     * The flash button stays disabled while a capture is pending. Here it is enabled again only on
     * error, because success navigates away.
     */
    private fun takePhoto() {
        shutterSound.play(MediaActionSound.SHUTTER_CLICK)
        binding.flash.isEnabled = false
        imageCapture?.takePicture(
            cameraExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    getAndSavePhoto(image)
                }

                override fun onError(exc: ImageCaptureException) {
                    Timber.d("onCaptureFailure: ${exc.message}")
                    view?.post { _binding?.flash?.isEnabled = true }
                }
            })
    }

    /**
     * After 100 ms on the main thread, the preview view's current bitmap is stored in the shared
     * view model. Navigation then uses an empty bundle, so the result screen gets the image from
     * the view model rather than from KEY_URL.
     */
    private fun getAndSavePhoto(image: ImageProxy) {
        binding.previewView.postDelayed({
            binding.previewView.bitmap?.let { bitmap ->
                homeViewModel.imageBitmap = bitmap
                navigate(
                    R.id.action_scanCameraFragment_to_imageResultFragment,
                    bundleOf(),
                    NavOptions.Builder().setPopUpTo(R.id.scanCameraFragment, true).build(),
                    sharedElements = mapOf(binding.layoutImageResult to getString(R.string.transition_image_result))
                )
            }
            // Releases the capture buffer whether or not a bitmap was available.
            image.close()
        }, 100)
    }

    private fun chooseImageFromLibrary() {
        // ImageOnly limits the system picker to images; the result arrives in pickImageLauncher.
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Cycles off → on → auto → off. Turning on also lights the torch, and leaving on turns it off
     * again. For example, from auto one tap gives off, and a second tap gives on with the torch
     * lit. Nothing changes while imageCapture is null.
     */
    private fun toggleFlashMode() {
        if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
            return
        }

        when (imageCapture?.flashMode) {
            ImageCapture.FLASH_MODE_OFF -> {
                camera?.cameraControl?.enableTorch(true)
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
            }

            ImageCapture.FLASH_MODE_ON -> {
                camera?.cameraControl?.enableTorch(false)
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
            }

            ImageCapture.FLASH_MODE_AUTO -> {
                camera?.cameraControl?.enableTorch(false)
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
            }
        }
        // Copies the new mode so that a later bindUseCases keeps it.
        imageCapture?.let { flashMode = it.flashMode }
        updateFlashIcon()
    }

    /**
     * The target rotation is read only at bind time, so this listener keeps capture rotation in
     * step when the fragment's display changes.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            if (displayId == view?.context?.display?.displayId) {
                imageCapture?.targetRotation = requireActivity().windowManager.defaultDisplay.rotation
            }
        }
    }

    /**
     * Rebinds whatever the result code; bindUseCases checks the permission again itself.
     */
    private val openSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        bindUseCases()
    }

    private fun openSetting() {
        openSettingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val packageName = "package"
            // A package-scheme uri with this app's package name opens its details page in system
            // settings.
            val uri = Uri.fromParts(packageName, requireContext().packageName, null)
            data = uri
        })
    }

    private fun showPermissionRationale() {
        // Cancelling the dialog leaves the screen through the back dispatcher.
        permissionDialog.onCancel = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        permissionDialog.onOpenSettingsCallback = { openSetting() }
        permissionDialog.show(childFragmentManager)
    }

    override fun onBindListeners() {
        // Pads the root by the system bar insets so the controls are not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroyView.
        displayManager.registerDisplayListener(displayListener, null)
        // Posting waits until the preview view is laid out, so its display and rotation are
        // available when binding.
        binding.previewView.post {
            lifecycleScope.launch { startCamera() }
        }
    }

    private suspend fun startCamera() {
        cameraProvider = ProcessCameraProvider.awaitInstance(requireContext())
        // Without a back camera, an error dialog is shown and the screen is left.
        val isHaveCamera = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
        if (!isHaveCamera) {
            showDialog(R.string.cannot_scan)
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        bindUseCases()
    }

    override fun onDestroyView() {
        // Releases the executor, the sound and the display listener. The use cases are bound to
        // this fragment's lifecycle, so CameraX unbinds them itself.
        cameraExecutor.shutdown()
        shutterSound.release()
        displayManager.unregisterDisplayListener(displayListener)
        super.onDestroyView()
    }
}
