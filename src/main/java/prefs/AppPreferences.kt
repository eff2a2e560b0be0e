package prefs

import com.orhanobut.hawk.Hawk

/**
 * The app's own preference values, kept in the app's Hawk store under their own keys.
 */
object AppPreferences {
    /**
     * How many photos the user has sent to the AI scan; null until the first one.
     */
    var countScanAiFood: Int?
        get() = Hawk.get<Int>("pref_count_scan_ai_food", null)
        set(value) {
            Hawk.put("pref_count_scan_ai_food", value)
        }
}
