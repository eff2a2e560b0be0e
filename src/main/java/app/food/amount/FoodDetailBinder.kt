/*
 * Adapts a coroutine FlowCollector to the add-food-detail screen: each binder is built with a
 * fixed branch number, and every value the flow emits is cast to the type that branch expects and
 * written into the fragment's binding views. Every branch except 7 takes a nullable value through
 * a safe let, so a null emission leaves the views as they were. The binder keeps no state beyond
 * the fragment and the branch, so one binder is needed per collected flow. As with any Android
 * view update, emit has to run on the thread allowed to change views.
 */
package app.food.amount

import app.notification2.UnitConverter
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import kotlinx.coroutines.flow.FlowCollector

// Writes the values of one add-food-detail flow, picked by branch, into the fragment's views.
class FoodDetailBinder(val fragment: AddFoodDetailFragment, val branch: Int) :
    FlowCollector<Any?> {
    /**
     * Called once per flow element; the branch chosen at construction, not the value, decides the
     * cast and the views touched, so a value of the wrong type for the branch throws a
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // Branches 0 to 6 each take a nullable Float and show it as text in a single
                // TextView.
                val it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        // Branch 0 formats the Float directly with formatFloat, while branches 2
                        // to 6 below pass its string form to parseAndFormat.
                        tvToday.text = fragment.getString(
                            R.string.add_food_detaail_today,
                            UnitConverter.formatFloat(it)
                        )
                    }
                }
                Unit
            }

            1 -> {
                val it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvMette.text = fragment.getString(
                            R.string.add_food_detaail_tue,
                            UnitConverter.formatFloat(it)
                        )
                    }
                }
                Unit
            }

            2 -> {
                // The Float is turned into its Kotlin string form first, e.g. 2.5f becomes "2.5",
                // and that text is what parseAndFormat receives.
                val it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvTue.text = fragment.getString(
                            R.string.add_food_detaail_tue,
                            UnitConverter.parseAndFormat(it.toString())
                        )
                    }
                }
                Unit
            }

            3 -> {
                val it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvWed.text = fragment.getString(
                            R.string.add_food_detaail_tue,
                            UnitConverter.parseAndFormat(it.toString())
                        )
                    }
                }
                Unit
            }

            4 -> {
                val it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvThu.text = fragment.getString(
                            R.string.add_food_detaail_tue,
                            UnitConverter.parseAndFormat(it.toString())
                        )
                    }
                }
                Unit
            }

            5 -> {
                val it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvFri.text = fragment.getString(
                            R.string.add_food_detaail_tue,
                            UnitConverter.parseAndFormat(it.toString())
                        )
                    }
                }
                Unit
            }

            6 -> {
                val it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvSat.text = fragment.getString(
                            R.string.add_food_detaail_tue,
                            UnitConverter.parseAndFormat(it.toString())
                        )
                    }
                }
                Unit
            }

            7 -> {
                // Branch 7 casts to a non-null Pair whose second item is the number text, so a
                // null emission throws here instead of being skipped.
                var it = value as Pair<*, String>
                fragment.binding.apply {
                    // The fragment's text listener is detached before setText so that this write
                    // from code is not reported to fragment.textListener as an edit, and it is
                    // attached again once the text and cursor are set.
                    etNumber.removeTextChangedListener(fragment.textListener)
                    etNumber.setText(it.second)
                    // The cursor goes to the end of the new text, e.g. index 3 after writing
                    // "150".
                    etNumber.setSelection(it.second.length)
                    etNumber.addTextChangedListener(fragment.textListener)
                }
                Unit
            }

            8 -> {
                // Branch 8 reads a Pair of amount and unit label; first must be a Number, and it
                // is converted to Float and then to a string before parseAndFormat.
                var it = value as Pair<*, *>?
                it?.let {
                    fragment.binding.apply {
                        tvCalories.text =
                            fragment.getString(
                                R.string.add_food_detaail_t,
                                UnitConverter.parseAndFormat((it.first as Number).toFloat().toString())
                            )
                        // Only the exact unit "g" hides chooseNumber and shows a bare g pill; any
                        // other label shows chooseNumber and a pill built from the label and the
                        // formatted amount, e.g. Pair(100, "g") sets tvMainPill to "g".
                        if (it.second == "g") {
                            chooseNumber.hideView()
                            tvMainPill.text = "g"
                        } else {
                            chooseNumber.showView()
                            tvMainPill.text = fragment.getString(
                                R.string.add_food_detaail_pill,
                                it.second,
                                UnitConverter.parseAndFormat((it.first as Number).toFloat().toString())
                            )
                        }
                    }
                }
                Unit
            }

            9 -> {
                var it = value as Boolean?
                it?.let {
                    fragment.binding.apply {
                        // Branch 9 swaps between two drawables: true shows selected_detail, false
                        // shows select_detail.
                        ivConnectT.setImageResource(
                            if (it) R.drawable.selected_detail else R.drawable.select_detail
                        )

                    }
                }
                Unit
            }

            10 -> {
                var it = value as List<*>?
                it?.let {
                    // Branch 10 keeps the unit picker usable only when the list has two or more
                    // entries; an empty or one-item list hides icDown and disables layoutUnits.
                    if (it.size <= 1) {
                        fragment.binding.apply {
                            icDown.hideView()
                            layoutUnits.disableView()
                        }
                    } else {
                        fragment.binding.apply {
                            icDown.showView()
                            layoutUnits.enableView()
                        }
                    }
                }
                Unit
            }

            11 -> {
                // Branch 11 puts the string into tvUnitSec unchanged.
                var it = value as String?
                it?.let {
                    fragment.binding.apply {
                        tvUnitSec.text = it
                    }
                }
                Unit
            }

            12 -> {
                var it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        // Branch 12 writes the same formatted Float to the editable etNumberT and,
                        // through the kcal resource, to tvCaloriesT.
                        etNumberT.setText(UnitConverter.formatFloat(it))
                        tvCaloriesT.text =
                            fragment.getString(R.string.add_food_detaail_kcal, UnitConverter.formatFloat(it))
                    }
                }
                Unit
            }

            13 -> {
                var it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        // Branches 13, 14 and 15 each set a pill view and a header view to the
                        // same formatted text, one pair of views per branch.
                        tvPillT.text =
                            fragment.getString(R.string.add_food_detaail_t, UnitConverter.formatFloat(it))
                        tvHeaderT.text =
                            fragment.getString(R.string.add_food_detaail_t, UnitConverter.formatFloat(it))
                    }
                }
                Unit
            }

            14 -> {
                var it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvPillFour.text =
                            fragment.getString(R.string.add_food_detaail_t, UnitConverter.formatFloat(it))
                        tvHeaderFour.text =
                            fragment.getString(R.string.add_food_detaail_t, UnitConverter.formatFloat(it))
                    }

                }
                Unit
            }

            15 -> {
                var it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        tvPillF.text =
                            fragment.getString(R.string.add_food_detaail_t, UnitConverter.formatFloat(it))
                        tvHeaderF.text =
                            fragment.getString(R.string.add_food_detaail_t, UnitConverter.formatFloat(it))
                    }
                }
                Unit
            }

            16 -> {
                var it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        // Branch 16 puts the formatted resource string, not the raw number, into
                        // the editable etNumberFour.
                        etNumberFour.setText(
                            fragment.getString(
                                R.string.add_food_detaail_tue,
                                UnitConverter.formatFloat(it)
                            )
                        )
                    }
                }
                Unit
            }

            17 -> {
                var it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        // Branch 17 shows the formatted Float in tvCaloriesFour.
                        tvCaloriesFour.text = fragment.getString(
                            R.string.add_food_detaail_tue,
                            UnitConverter.formatFloat(it)
                        )
                    }
                }

            }

            else -> {
                // Every branch number without its own case, such as 18 or a negative number, lands
                // here and fills etNumberF.
                var it = value as Float?
                it?.let {
                    fragment.binding.apply {
                        etNumberF.setText(
                            fragment.getString(
                                R.string.add_food_detaail_t,
                                UnitConverter.formatFloat(it)
                            )
                        )
                    }
                }

            }
        }
    }
}
