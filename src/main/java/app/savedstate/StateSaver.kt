package app.savedstate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.ArrayList
import java.util.LinkedHashSet

class StateSaver : t1.c_2 {
    val source: Any
    val kind: Int

    constructor(activity: AppCompatActivity) {
        kind = 0
        source = activity
    }

    /**
     * Kind 1 registers this saver with the registry under the restarter key; a() then writes the
     * collected class names as "classes_to_restore".
     */
    constructor(registry: t1.d_2) {
        kind = 1
        source = LinkedHashSet<String>()
        registry.c("androidx.savedstate.Restarter", this)
    }

    override fun a(): Bundle =
        when (kind) {
            0 -> Bundle().apply { (source as AppCompatActivity).delegate }
            else -> Bundle().apply { putStringArrayList("classes_to_restore", ArrayList(source as LinkedHashSet<String>)) }
        }
}
