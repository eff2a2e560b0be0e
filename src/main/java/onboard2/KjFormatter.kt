package onboard2

import com.shawnlin.numberpicker.NumberPicker

/**
 * Text of the weight picker in pounds, which counts tenths on onboarding style 2's height and
 * weight page: 1596 shows "159.6".
 */
class KjFormatter : NumberPicker.Formatter {
    override fun format(value: Int): String = (value / 10.0).toString()
}
