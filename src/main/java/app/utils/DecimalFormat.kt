package app.utils

import app.notification2.UnitConverter

/**
 * The number as the portion texts show it, without trailing zeros: 20.0 gives "20", 0.1 gives
 * "0.1".
 */
fun Float.decimalFormat(): String = UnitConverter.formatFloat(this)
