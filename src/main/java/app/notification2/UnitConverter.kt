/*
 * Formats numbers as plain decimal text with at most one fractional digit, and converts steps,
 * centimeters and kilograms, rounding every converted value through that formatting.
 */
package app.notification2

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

object UnitConverter {

    /**
     * With isInteger the value is cut toward zero, so 2.9 and -2.9 give "2" and "-2". Otherwise it
     * rounds half up to one decimal and drops trailing zeros: 2.25 gives "2.3" and 3.04 gives "3".
     * A zero result becomes an unscaled zero, so it prints "0" rather than "0.0".
     */
    fun formatDecimal(bd: BigDecimal, isInteger: Boolean): String {
        return if (isInteger) {
            bd.setScale(0, RoundingMode.DOWN).toPlainString()
        } else {
            val rounded = bd.setScale(1, RoundingMode.HALF_UP)
            val cleaned = if (rounded.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                rounded.stripTrailingZeros()
            }
            cleaned.toPlainString()
        }
    }

    fun formatFloat(
        input: Float
    ): String {
        // Converting through toString uses the shortest decimal text of the float, so 0.1f formats
        // as "0.1" rather than its binary expansion.
        return formatDecimal(input.toString().toBigDecimal(), false)
    }

    fun formatDouble(
        input: Double
    ): String {
        return formatDecimal(input.toString().toBigDecimal(), false)
    }

    fun parseAndFormat(input: String): String {
        // Unparseable text such as "abc" gives "0", while "2.45" gives "2.5".
        val number = input.toDoubleOrNull() ?: return "0"
        val bd = number.toBigDecimal()
        return formatDecimal(bd, false)
    }

    fun normalizeDecimal(numberStr: String): String {
        var result = numberStr
        // Text with a dot that is not digits, a dot and at most one digit is cut to one decimal
        // without rounding, then trailing zeros and the dot are trimmed. For example, "12.345"
        // gives "12.3" and "5.05" gives "5".
        if (numberStr.contains('.') && !numberStr.matches(Regex("\\d+\\.\\d?"))) {
            val parts = numberStr.split(".")
            val integerPart = parts[0]
            val decimalPart = parts[1].let { if (it.length > 1) it.substring(0, 1) else it }
            result = "$integerPart.$decimalPart".trimEnd('0').trimEnd('.')
        }
        return result
    }

    fun intToKilometers(steps: Int): Double {
        // For example, 1100 steps gives 1100 × 7 × 600 / 7700 = 600.0.
        return formatDouble(steps * 7 * 600.0 / 7700).toDouble()
    }

    fun cmToFeet(input: Double): Double {
        // The input becomes a Float before the division, so float precision applies before
        // rounding.
        return formatDouble(input.toFloat() / 30.48).toDouble()
    }

    fun kgToPounds(input: Double): Double {
        // Each converter rounds to one decimal through formatDouble and parses the text back. For
        // example, 10.0 kg gives 22.0462, which formats as "22" and returns as 22.0.
        return formatDouble(input * 2.20462).toDouble()
    }

    fun poundsToKg(input: Double): Double {
        return formatDouble(input / 2.20462).toDouble()
    }

    /** [formatDouble] of this value, for callers that format in extension form. */
    @JvmName("formatDoubleOf")
    fun Double.formatDouble(): String = formatDouble(this)

    /** [kgToPounds] of this weight, for callers that convert in extension form. */
    @JvmName("kgToPoundsOf")
    fun Double.kgToPounds(): Double = kgToPounds(this)

    /** [parseAndFormat] of this text, for callers that format in extension form. */
    @JvmName("parseAndFormatOf")
    fun String.parseAndFormat(): String = parseAndFormat(this)
}
