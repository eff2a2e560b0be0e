/*
 * Holds the suspended state of ScanCameraFragment.startCamera and re-enters that method with this
 * object when resumed.
 */
package app.scan.camera;

import coroutines.lambda.BaseContinuation;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment;

public final class ScanCameraContinuation extends BaseContinuation {
    public ScanCameraFragment fragmentA;
    public ScanCameraFragment fragmentB;
    public final ScanCameraFragment owner;
    /**
     * Value the coroutine was resumed with, stored for startCamera to read on re-entry.
     */
    public Object result;
    public int label;

    public ScanCameraContinuation(ScanCameraFragment scanCameraFragment, BaseContinuation continuation) {
        super(continuation);
        this.owner = scanCameraFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, marking this continuation as resumed rather than freshly
        // started.
        this.label = Integer.MIN_VALUE | this.label;
        return ScanCameraFragment.startCamera(this.owner, this);
    }
}
