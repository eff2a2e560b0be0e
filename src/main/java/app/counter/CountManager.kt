package app.counter

/**
 * In-memory copies of two stored values that the daily notifications read on every run: how often
 * the main screen was opened (Hawk "COUNT_OPEN_MAIN") and the start of the first day
 * ("TIME_START_DAY"). Each is null until a caller first reads it from Hawk and keeps it here.
 */
object CountManager {
    @JvmStatic
    var openMainCount: Int? = null

    @JvmStatic
    var timeStartDay: Long? = null
}
