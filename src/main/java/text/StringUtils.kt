package text

/**
 * String helpers of the onboarding labels.
 */
object StringUtils {

    /**
     * Returns the string form of value followed by suffix, e.g. "170 cm".
     */
    @JvmStatic
    fun append(value: Any?, suffix: String): String = value.toString() + suffix
}
