package app.savedstate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry
import java.util.ArrayList
import java.util.LinkedHashSet

class StateSaver : SavedStateRegistry.SavedStateProvider {
    val source: Any
    val kind: Int

    constructor(activity: AppCompatActivity) {
        kind = 0
        source = activity
    }

    /**
     * Kind 1 registers this saver with the registry under the restarter key; saveState() then writes the
     * collected class names as "classes_to_restore".
     */
    constructor(registry: SavedStateRegistry) {
        kind = 1
        source = LinkedHashSet<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle =
        when (kind) {
            0 -> Bundle().apply { (source as AppCompatActivity).delegate.onSaveInstanceState(this) }
            else -> Bundle().apply { putStringArrayList("classes_to_restore", ArrayList(source as LinkedHashSet<String>)) }
        }
}
