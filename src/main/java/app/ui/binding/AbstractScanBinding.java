package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Views of the scan camera screen: back, camera preview, the card the photo shows in, the shutter,
 * flash and gallery buttons.
 */
public abstract class AbstractScanBinding extends BindingBase {

    public final ImageView back;
    public final ImageView flash;
    public final ImageView gallery;
    public final ImageView imgCapture;
    public final MaterialCardView layoutImageResult;
    public final PreviewView previewView;
    public final ImageView tapCamera;

    public AbstractScanBinding(View root, ImageView back, ImageView imgFlash, ImageView imgGallery, ImageView imgCapture, MaterialCardView cardCapture, PreviewView previewView, ImageView imgSwitch) {
        super(root, 0, null);
        this.back = back;
        this.flash = imgFlash;
        this.gallery = imgGallery;
        this.imgCapture = imgCapture;
        this.layoutImageResult = cardCapture;
        this.previewView = previewView;
        this.tapCamera = imgSwitch;
    }
}
