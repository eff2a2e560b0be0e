package onboard2

import com.shawnlin.numberpicker.NumberPicker

/**
 * Text of the weight picker in kilograms, which counts tenths on onboarding style 2's height and
 * weight page: 724 shows "72.4".
 */
class KcalFormatter : NumberPicker.Formatter {
    override fun format(value: Int): String = (value / 10.0).toString()
}
