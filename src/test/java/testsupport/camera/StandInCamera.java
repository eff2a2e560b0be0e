/*
 * Stand-in camera device for Robolectric runs, which have no camera hardware: Robolectric shadows
 * of the CameraX entry points the scan camera calls (named in robolectric.properties). The
 * provider reports one back camera and binds no device; a still capture hands the app one frame,
 * read from the image file the run names in the system property "camera.standin.image", and the
 * viewfinder (PreviewView) shows that picture. Without the property there is no frame.
 */
package testsupport.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class StandInCamera {
    public static final String IMAGE_PROPERTY = "camera.standin.image";

    private StandInCamera() {
    }

    private static String imagePath() {
        return System.getProperty(IMAGE_PROPERTY);
    }

    /** ProcessCameraProvider.getInstance: a provider without a CameraX device behind it. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class ProviderInstance {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(android.content.Context context) {
            return Futures.immediateFuture(ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl())));
        }
    }

    /** The provider: one back camera; binding keeps nothing (no Camera, so no flash unit). */
    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class Provider {
        @Implementation
        protected boolean hasCamera(CameraSelector selector) {
            return Integer.valueOf(CameraSelector.LENS_FACING_BACK).equals(selector.getLensFacing());
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            return null;
        }

        @Implementation
        protected void unbind(UseCase... useCases) {
        }

        @Implementation
        protected void unbindAll() {
        }
    }

    /** A still capture delivers the run's image file as one JPEG frame on the given executor. */
    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class Capture {
        @Implementation
        protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
            String path = imagePath();
            if (path == null) return;
            executor.execute(() -> callback.onCaptureSuccess(new Frame(path)));
        }
    }

    /** The viewfinder shows the run's picture. */
    @Implements(value = PreviewView.class, isInAndroidSdk = false)
    public static class Viewfinder extends ShadowViewGroup {
        @Implementation
        protected Bitmap getBitmap() {
            String path = imagePath();
            return path == null ? null : BitmapFactory.decodeFile(path);
        }
    }

    /** One JPEG frame: the file's bytes in a single plane. */
    public static final class Frame implements ImageProxy {
        private final byte[] bytes;
        private final int width;
        private final int height;
        private Rect cropRect;
        public boolean closed;

        Frame(String path) {
            try {
                bytes = Files.readAllBytes(Paths.get(path));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            width = bounds.outWidth;
            height = bounds.outHeight;
            cropRect = new Rect(0, 0, width, height);
        }

        @Override public void close() { closed = true; }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public Image getImage() { return null; }

        @Override
        public PlaneProxy[] getPlanes() {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return new PlaneProxy[] {new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);
        }
    }
}
