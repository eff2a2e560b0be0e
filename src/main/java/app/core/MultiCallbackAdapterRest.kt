// Holds the members of the R8 merge MultiCallbackAdapter that stay out of the build: its other
// interfaces serve library internals that no served package exposes under these names (a protobuf
// `ClientInfo` serializer function, CameraX's preview surface provider, the Firebase Installations and
// Performance component registrars' factories, media3's debug preview surface). The screens build it
// only as a window-insets listener (ids 11, 15, 19, 22). Moved verbatim.
package app.core

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceView
import androidx.camera.view.PreviewView
import androidx.datastore.preferences.protobuf.h0_2
import androidx.media3.common.DebugViewProvider
import camera.CaptureSettings
import camera.LoadCaloriesDailyLambda
import camera.StackTraceFilter
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import components.ComponentContainer
import components.ComponentFactory
import di.DependencyContainer
import frames.FrameCallback
import functions.Function
import proto.ClientInfo
import providers.SurfaceProvider
import surface.SurfaceReleaseTask

class MultiCallbackAdapter(val classId: Int) : Function, LoadCaloriesDailyLambda, ComponentFactory, SurfaceProvider, FrameCallback, DebugViewProvider {

    /**
     * Always uses classId 21, so create() routes to FirebasePerfRegistrar and apply() serializes a
     * ClientInfo.
     */
    constructor(view: PreviewView?) : this(21)

    /**
     * Ids 0 and 5 always return null. Every other id serializes a ClientInfo, so any other input
     * type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        when (this.classId) {
            0 -> {
                val list = input as List<*>?
                return null
            }
            5 -> {
                val list = input as List<*>?
                val option = CaptureSettings.KEY
                return null
            }
            else -> return (input as ClientInfo).toByteArray()
        }
    }

    override fun provideSurface(request: StackTraceFilter) {
        // The buffer size is set before the Surface is built, so the producer draws at the
        // request's size.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.size.width, request.size.height)
        // Detaching leaves the texture unbound to any GL context.
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The surface and its texture are both handed to SurfaceReleaseTask together.
        request.provide(surface, h0_2.g(), SurfaceReleaseTask(0, surface, surfaceTexture))
    }

    override fun create(componentContainer: ComponentContainer?): Any? {
        val id = this.classId
        val dependencyContainer = componentContainer as DependencyContainer?
        return when (id) {
            // Only id 10 builds installations; every other id builds perf.
            10 -> FirebaseInstallationsRegistrar.a(dependencyContainer)
            else -> FirebasePerfRegistrar.a(dependencyContainer)
        }
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.a(width, height)
    }
}
