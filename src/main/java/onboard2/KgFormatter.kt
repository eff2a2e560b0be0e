package onboard2

import com.shawnlin.numberpicker.NumberPicker

/**
 * Text of the height picker in centimetres on onboarding style 2's height and weight page: 175
 * stays "175".
 */
class KgFormatter : NumberPicker.Formatter {
    override fun format(value: Int): String = value.toString()
}
