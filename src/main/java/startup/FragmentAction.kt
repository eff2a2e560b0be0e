package startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.di.LifecycleEventMap
import com.melraria.foodtracker.trackmealpro.presentation.App

/**
 * Observer of the app process's lifecycle. Kind 0 keeps [App.isAppForeground]: true from the first
 * activity started, false once the last one stops.
 */
class FragmentAction(private val app: App, private val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind != 0) return
        when (LifecycleEventMap.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal]) {
            1 -> App.isAppForeground = true
            2 -> App.isAppForeground = false
        }
    }
}
