package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Views of the scan camera screen: back, camera preview, capture card, flash and gallery buttons.
 */
public abstract class AbstractScanBinding extends BindingBase {

    public final ImageView back;
    public final ImageView imgFlash;
    public final ImageView imgGallery;
    public final ImageView imgCapture;
    public final MaterialCardView cardCapture;
    public final PreviewView previewView;
    public final ImageView imgSwitch;

    public AbstractScanBinding(View root, ImageView back, ImageView imgFlash, ImageView imgGallery, ImageView imgCapture, MaterialCardView cardCapture, PreviewView previewView, ImageView imgSwitch) {
        super(root, 0, null);
        this.back = back;
        this.imgFlash = imgFlash;
        this.imgGallery = imgGallery;
        this.imgCapture = imgCapture;
        this.cardCapture = cardCapture;
        this.previewView = previewView;
        this.imgSwitch = imgSwitch;
    }
}
