/*
 * Formats chart values for MPAndroidChart. Types 0 to 2 read the weight unit saved in Hawk under
 * WEIGHT_MODE_RECENT_NEW, defaulting to kilograms, and print the value in kg, or converted to
 * pounds for any other unit. Any other type, and the single-argument constructor, format the
 * number with a grouped DecimalFormat instead.
 */
package app.chart

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.hawk.Hawk
import java.text.DecimalFormat

class WeightValueFormatter : ValueFormatter {

    // WeightMode for types 0-2, DecimalFormat for type 3
    var formatter:Any?=null

    val type:Int

    constructor(showD: Byte, type: Int) {
        this.type=type
        // Types 0 to 2 behave identically. The unit is read only here, so a later change in Hawk
        // takes effect only in a new formatter.
        when (type) {
            0 -> {
                formatter=WeightMode.get(
                    Hawk.get(
                        "WEIGHT_MODE_RECENT_NEW",
                        WeightMode.KG.value
                    )
                )
            }
            1 -> {
                formatter=WeightMode.get(
                    Hawk.get(
                        "WEIGHT_MODE_RECENT_NEW",
                        WeightMode.KG.value
                    )
                )
            }
            2 -> {
                formatter=WeightMode.get(
                    Hawk.get(
                        "WEIGHT_MODE_RECENT_NEW",
                        WeightMode.KG.value
                    )
                )
            }
            else -> {
                // showD is used only as a decimal count, and only for types outside 0 to 2.
                setDecimals(showD.toInt())
            }
        }
    }

    constructor(digits: Int) {
        this.type=3

        setDecimals(digits)
    }

    override fun getFormattedValue(value: Float): String {
        when (type) {

            0->{
                // Any saved unit other than KG is shown in pounds, converted from the kilogram
                // value the chart holds.
                if (formatter is WeightMode.KG) {
                    return "${UnitConverter.formatFloat(value)} kg"
                } else {
                    val pounds = UnitConverter.kgToPounds(value.toDouble())
                    return "${UnitConverter.formatDouble(pounds)} lbs"
                }
            }
            1->{
                if (formatter is WeightMode.KG) {
                    return "${UnitConverter.formatFloat(value)} kg"
                } else {
                    val pounds = UnitConverter.kgToPounds(value.toDouble())
                    return "${UnitConverter.formatDouble(pounds)} lbs"
                }
            }
            2->{
                if (formatter is WeightMode.KG) {
                    return "${UnitConverter.formatFloat(value)} kg"
                } else {
                    val pounds = UnitConverter.kgToPounds(value.toDouble())
                    return "${UnitConverter.formatDouble(pounds)} lbs"
                }
            }
            else -> {
                return (formatter as DecimalFormat).format(value).toString()
            }
        }
    }

    /**
     * Builds the pattern from the count. For example, 2 gives ".00" and the pattern
     * "###,###,###,##0.00", so 1234.5 prints as 1,234.50 in an English locale. A count of 0, or a
     * negative one, adds no point, so values print as whole numbers.
     */
    fun setDecimals(decimals: Int) {
        val b: StringBuffer = StringBuffer()
        for (i in 0 until decimals) {
            if (i == 0)
                b.append(".")
            b.append("0")

        }
        val temp = b.toString()
        formatter = DecimalFormat("###,###,###,##0$temp")
    }
}
