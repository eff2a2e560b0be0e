/*
 * Reacts to display changes by keeping a camera use case's target rotation, target resolution and
 * aspect ratio in step with the screen, or by handing the event to a preview view. The kind given
 * at construction decides how the owner is cast: 0 treats it as the scan camera fragment, any
 * other value as a PreviewView. For kind 0, the new rotation is read from the fragment's view and
 * compared with the rotation stored in the use case's current configuration. Only on a mismatch is
 * the base configuration rebuilt through a builder, after which the current configuration is
 * recomputed, merged with the camera when one is attached.
 */
package app.scan.camera;

import app.dispatch.BaseItemBinding;
import app.dispatch.CameraUseCase;

import cameraconfig.CameraHandle;
import cameraconfig.ConfigBuilder;
import cameraconfig.ConfigKey;
import cameraconfig.DataSource;
import cameraconfig.MealFoodPredicate;

import android.hardware.display.DisplayManager;
import android.util.Rational;
import android.util.Size;
import android.view.Display;
import android.view.View;

import androidx.camera.view.PreviewView;

import orientation.ViewUtils;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment;

import state.SharedState;

import logging.EventLogger;

public final class DisplayRotationListener implements DisplayManager.DisplayListener {
    /**
     * Selects the branch of onDisplayChanged and the runtime type expected for owner: 0 means the
     * scan camera fragment, any other value a PreviewView.
     */
    public final int kind;
    /**
     * Cast on each display change according to kind, so an owner of the wrong type fails with
     * ClassCastException there, not in the constructor.
     */
    public final Object owner;

    public DisplayRotationListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void handleAdded(int displayId) {

    }
    private void handleChanged(int displayId) {

    }
    private void handleRemoved(int displayId) {

    }
    private void handleEvent(int displayId) {

    }



    @Override
    public void onDisplayAdded(int displayId) {
        switch (this.kind) {
        }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        int kind = this.kind;
    }


    @Override
    public final void onDisplayChanged(int displayId) {
        switch(this.kind){
            case 0 :

                ScanCameraFragment scanCameraFragment = (ScanCameraFragment)
                        this.owner;

                View view = scanCameraFragment.getView();
                // Reacts only when the view is attached and the changed display id equals the
                // fragment's selectedCameraIndex; otherwise nothing is updated.
                if (view != null && displayId == scanCameraFragment.selectedCameraIndex) {
                    EventLogger sharedState = SharedState.instance;
                    Display currentDisplay = view.getDisplay();
                    if (currentDisplay != null) {
                        currentDisplay.getRotation();
                    }
                    Object[] logArgs = new Object[0];
                    sharedState.getClass();
                    EventLogger.log(logArgs);
                    // The display is read again here; if the view has no display, no configuration
                    // change happens.
                    Display display = view.getDisplay();
                    if (display != null) {
                        // The platform rotation value, compared directly against the stored target
                        // rotations below.
                        int rotation = display.getRotation();
                        CameraUseCase useCase = scanCameraFragment.imageCapture;
                        if (useCase != null) {
                            // Read with a fallback of 0 and kept so the aspect-ratio step at the
                            // end can measure how far the screen turned from it.
                            int previousRotation = ((MealFoodPredicate) useCase.currentConfig).getTargetRotation(0);
                            // The same lookup with a fallback of -1, so an unset rotation can be
                            // told apart from a stored rotation of 0.
                            int currentRotation = ((MealFoodPredicate) useCase.currentConfig).getTargetRotation(-1);
                            // Proceeds only when no rotation is stored or it differs from the
                            // display; an unchanged rotation leaves every configuration untouched.
                            if (currentRotation == -1 || currentRotation != rotation) {
                                // The builder starts from baseConfig, not currentConfig, so the
                                // result has to be merged again further down.
                                ConfigBuilder builder = useCase.createBuilder(useCase.baseConfig);
                                BaseItemBinding baseItemBinding = (BaseItemBinding) builder;
                                MealFoodPredicate imagePredicate = (MealFoodPredicate) baseItemBinding.getConfig();
                                // The builder's configuration is checked on its own, separately
                                // from the currentConfig check above, before the rotation is
                                // written.
                                int configRotation = imagePredicate.getTargetRotation(-1);
                                if (configRotation == -1 || configRotation != rotation) {

                                    BaseItemBinding baseItemBinding2 = (BaseItemBinding) builder;
                                    // Both branches write TARGET_ROTATION; any kind other than 0
                                    // also writes EXTRA_TARGET_ROTATION with the same value.
                                    switch (baseItemBinding2.kind) {
                                        case 0: {
                                            DataSource dataSource = baseItemBinding2.options;
                                            ConfigKey key = MealFoodPredicate.TARGET_ROTATION;
                                            dataSource.put(key, rotation);
                                            break;
                                        }


                                        default: {
                                            DataSource dataSource = baseItemBinding2.options;

                                            ConfigKey key = MealFoodPredicate.TARGET_ROTATION;
                                            dataSource.put(key, rotation);
                                            dataSource.put(MealFoodPredicate.EXTRA_TARGET_ROTATION, rotation);
                                            break;
                                        }
                                    }
                                }
                                // A quarter turn swaps the width and height of the target resolution.
                                if (configRotation != -1 && rotation != -1 && configRotation != rotation) {
                                    // Only runs when the builder already held a rotation. Example:
                                    // 0 degrees to 90 gives |90 - 0| % 180 = 90, so a 1280x720
                                    // target resolution becomes 720x1280; 0 to 180 gives 0 and
                                    // keeps the size.
                                    int configDegrees = ViewUtils.toDegrees(configRotation);
                                    int rotationDegrees = ViewUtils.toDegrees(rotation);
                                    if (Math.abs((rotationDegrees - configDegrees)) % 180 == 90) {
                                        // Without a stored target resolution there is nothing to
                                        // swap.
                                        Size size = (Size) imagePredicate.getOption(MealFoodPredicate.TARGET_RESOLUTION, null);
                                        if (size != null) {

                                            BaseItemBinding baseItemBinding2 = (BaseItemBinding) builder;
                                            Size size1 = new Size(size.getHeight(), size.getWidth());

                                            switch (baseItemBinding2.kind) {
                                                case 0: {
                                                    DataSource dataSource = baseItemBinding2.options;
                                                    ConfigKey key = MealFoodPredicate.TARGET_RESOLUTION;
                                                    dataSource.put(key, size1);
                                                    break;
                                                }


                                                default: {
                                                    DataSource dataSource = baseItemBinding2.options;

                                                    ConfigKey key = MealFoodPredicate.TARGET_RESOLUTION;
                                                    dataSource.put(key, size1);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Commits the edited configuration as the new base.
                                useCase.baseConfig = baseItemBinding.getConfig();
                                CameraHandle camera = useCase.getCamera();
                                // With no attached camera, the base configuration is used as is.
                                // Otherwise currentConfig is rebuilt by mergeConfig from the
                                // camera info, extraConfig and cameraOverrides.
                                if (camera == null) {
                                    useCase.currentConfig = useCase.baseConfig;
                                } else {
                                    useCase.currentConfig = useCase.mergeConfig(camera.getCameraInfo(), useCase.extraConfig, useCase.cameraOverrides);
                                }
                                // Swap the aspect ratio when the rotation turns by 90 or 270 degrees.
                                if (useCase.aspectRatio != null) {
                                    int previousDegrees = ViewUtils.toDegrees(previousRotation);
                                    // Measured against previousRotation (fallback 0). Example: 0
                                    // to 270 degrees gives 270, so 4/3 becomes 3/4; 0 to 180 gives
                                    // 180 and keeps 4/3 as a new Rational.
                                    int difference = Math.abs(ViewUtils.toDegrees(rotation) - previousDegrees);
                                    Rational rational = useCase.aspectRatio;
                                    if (difference != 90 && difference != 270) {
                                        rational = new Rational(rational.getNumerator(), rational.getDenominator());
                                    } else if (rational != null) {
                                        rational = new Rational(rational.getDenominator(), rational.getNumerator());
                                    }
                                    useCase.aspectRatio = rational;
                                }
                            }
                        }
                    }
                }
                break;


            default: {
                // The owner is a PreviewView here. Only events for the display it is shown on
                // reach it, and a view with no display ignores every event.
                PreviewView previewView = (PreviewView) this.owner;
                Display display = previewView.getDisplay();
                if (display != null && display.getDisplayId() == displayId) {
                    previewView.a();
                    return;
                }
                return;
            }
        }
    }
}
