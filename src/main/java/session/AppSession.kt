package session

import com.orhanobut.hawk.Hawk

/**
 * What the app keeps of the current session: the number of times the main screen has been
 * opened (cached from "COUNT_OPEN_MAIN") and the start of the first day of use.
 */
object AppSession {
    @JvmField
    var openMainCount: Int? = null

    @JvmField
    var dayStartMillis: Long? = null

    /**
     * The cached count, read from storage (1 when nothing is stored) on first use.
     */
    @JvmStatic
    fun currentOpenMainCount(): Int =
        openMainCount ?: (Hawk.get("COUNT_OPEN_MAIN", 1) as Number).toInt().also { openMainCount = it }
}
