/*
 * Shows onboarding values in the fragment's label rows, as a flow collector whose constructor type
 * picks which value it expects and which label it writes. Each emitted value is cast unchecked to
 * the kind that type expects, so a value of another kind throws. A null leaves the label as it
 * was, except for type 0, which hides its label. Every type other than 0 to 3 is read as an age.
 */
package app.onboard3

import app.ui.binding.LabelRowBaseBinding
import app.notification2.UnitConverter
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8.Onboard8Fragment
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.FlowCollector

class Onboard8FlowCollector(val fragment: Onboard8Fragment, val type: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The row is hidden when there is no pair or its first value is 0. Otherwise the
                // second value plus a colon goes into the formatted text.
                val belvoTo = value as Pair<Int, String>?
                with(fragment.binding as LabelRowBaseBinding) {
                    if (belvoTo == null || belvoTo.first == 0) {
                        weekSelected.hideView()
                    } else {
                        weekSelected.text =
                            fragment.getString(
                                R.string.notification_3043,
                                "${belvoTo.second}: "
                            )
                        weekSelected.showView()
                    }

                }
            }
            1 -> {
                if (value == null)
                    return
                val weight = value as Double
                with(fragment.binding as LabelRowBaseBinding) {
                    // The weight is read as kilograms and converted to pounds only when the stored
                    // mode says so. With nothing stored, the mode defaults to KG.
                    val mode = WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value))
                    labelFour.text = when (mode) {
                        is WeightMode.KG -> "${UnitConverter.formatDouble(weight)} kg"
                        is WeightMode.LBS -> "${UnitConverter.formatDouble(UnitConverter.kgToLbs(weight))} lbs"
                    }

                }
            }

            2 -> {
                if ((value as UserBelvoTo?) == null)
                    return
                with(fragment.binding as LabelRowBaseBinding) {
                    // Only whether a value is present matters here, since the text always gets the
                    // fixed argument "4".
                    labelTwo.text = fragment.getString(R.string.notification_921, "4")
                }
            }
            3 -> {

                if ((value as String?) == null)
                    return
                val name = value as String
                with(fragment.binding as LabelRowBaseBinding) {
                    labelOne.text = name
                }
            }
            else -> {
                if ((value as Int?) == null)
                    return
                val age = value as Int
                with(fragment.binding as LabelRowBaseBinding) {
                    labelThree.text = fragment.getString(R.string.notification_923, age.toString())
                }
            }
        }
    }
}
