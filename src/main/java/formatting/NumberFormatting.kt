package formatting

import java.util.Locale

/**
 * Rounds to one decimal, the precision weights are stepped and shown in.
 */
fun Double.formatToFloat(): Float = String.format(Locale.US, "%.1f", this).toFloat()

/**
 * One decimal with a dot, as the weight fields show and parse it.
 */
fun Float.formatToString(): String = String.format(Locale.US, "%.1f", this)
