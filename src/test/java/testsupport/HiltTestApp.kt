package testsupport

import android.app.Application
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An application whose component answers Hilt's fragment get-context flag (not disabled, as
 * Hilt's default), for screens with Hilt's fragment glue while App is not in the build.
 */
class HiltTestApp : Application(), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any = AppGraph

    object AppGraph : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}
