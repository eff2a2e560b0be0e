package onboard2

import com.shawnlin.numberpicker.NumberPicker

/**
 * Text of the height picker's feet on onboarding style 2's height and weight page: 5 stays "5".
 */
class PoundsFormatter : NumberPicker.Formatter {
    override fun format(value: Int): String = value.toString()
}
