/*
 * Runnable that, when run, shows the image result for its Uri on the scan camera fragment.
 */
package app.scan.camera;

import android.net.Uri;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment;

public final class ScanUriRunnable implements Runnable {
    public final int kind;
    public final Uri uri;
    public final ScanCameraFragment fragment;


    public ScanUriRunnable(ScanCameraFragment fragment, Uri uri, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.uri = uri;
    }


    @Override
    public final void run() {
        // Every kind value leads to the same showImageResult call with the stored fragment and
        // Uri.
        switch (this.kind) {
            case 0:
                ScanCameraFragment.showImageResult(this.fragment, this.uri);
                return;
            default:
                ScanCameraFragment.showImageResult(this.fragment, this.uri);
                return;
        }
    }
}
