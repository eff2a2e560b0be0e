package testsupport

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import invite.InviteInjector
import settingscreen.SettingComponent

/**
 * An activity with the app theme that hosts the screens with Hilt's fragment glue: its component
 * hands each fragment a fragment component of the screens' component types (the object graph has
 * no fragment component yet).
 */
class HiltFragmentHost : AppCompatActivity(), GeneratedComponentManager<Any> {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = ActivityGraph

    /** The activity component's fragment component builder. */
    object ActivityGraph : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = ScreenComponent()
        }
    }

    /** One fragment component of the screens' component types. */
    class ScreenComponent : FragmentComponent, GeneratedComponent, InviteInjector, SettingComponent
}
