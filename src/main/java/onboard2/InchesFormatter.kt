package onboard2

import com.shawnlin.numberpicker.NumberPicker

/**
 * Text of the height picker's inches (0..11) on onboarding style 2's height and weight page: 10
 * stays "10".
 */
class InchesFormatter : NumberPicker.Formatter {
    override fun format(value: Int): String = value.toString()
}
