/*
 * Supplies built-ins on demand: each invoke either loads the first registered BuiltInsLoader
 * through ServiceLoader, failing with IllegalStateException when none is found, or builds and
 * initializes a new DefaultCode.
 */
package app.builtins

import app.storage.StorageManager
import java.util.ServiceLoader

// kind 0 looks up the BuiltInsLoader service; any other kind creates the default built-ins.
class BuiltInsFactory(val kind: Int) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            // The lookup uses BuiltInsLoader's own class loader, so the service registration must
            // be visible to it; firstOrNull ignores any further registrations.
            0 -> ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader).firstOrNull()
                ?: throw IllegalStateException(
                    "No BuiltInsLoader implementation was found. " +
                            "Please ensure that the META-INF/services/ is not stripped from your " +
                            "application and that the Java virtual machine is not running under " +
                            "a security manager"
                )

            else -> DefaultCode(StorageManager("DefaultBuiltIns")).apply { initialize() }
        }

    companion object {
        @JvmField
        val loaderLookup = BuiltInsFactory(0)

        @JvmField
        val defaultBuiltIns = BuiltInsFactory(1)
    }
}
