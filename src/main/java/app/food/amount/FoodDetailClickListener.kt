/*
 * Handles clicks on the food detail screen, chosen by i: 0 goes back, 1 sends ConfirmEvent, 2
 * opens a popup of unit counts above the clicked view, and any other index builds a pending food
 * and returns. A pick in the popup goes through FoodDetailCallback index 0 into the view model.
 * The add branch later reads the view model's amount and totalCalories flows. It also reads
 * AddFoodDetailFragment.pendingArgs and writes AddFoodFragment.pendingFood before it pops the back
 * stack.
 */
package app.food.amount

import app.popup.adapter.PopupAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.orhanobut.hawk.Hawk
import app.viewdrag.ViewDragCallback as Analytics
import app.ui.binding.AbstractFormBinding as FragmentAddFoodDetailBinding
import app.ui.binding.RecyclerBaseBinding2
import app.notification2.UnitConverter.formatFloat
import app.ui.helpers.DpConverter
import app.popup.PopupHolder
import app.selection.ui.FoodItemType
import app.util.ViewUtils
import kotlinx.coroutines.cancel

class FoodDetailClickListener(val fragment: AddFoodDetailFragment, val i: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(i){
            0 -> {
                // Cancels the fragment's own scope, if it has one, before leaving, so its work
                // stops along with the screen.
                fragment.fragmentCoroutineScope?.cancel()
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                fragment.fragmentCoroutineScope?.cancel()
                // The view model flips the stored food's favourite mark and upserts it, and the
                // screen stays open.
                fragment.viewModel.onEvent(ConfirmEvent)
            }
            2 ->{
                val onItemClick = FoodDetailCallback(fragment, 0)
                val context = v.context
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent, so the layout stands alone as the popup's content.
                val listPopupBinding = DataBindingUtil.inflate<RecyclerBaseBinding2>(inflater, R.layout.choose_unit_popup, null, false)
                val dropdownView = listPopupBinding.root
                val dropdownWidth = v.width
                val dropdownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                // The width matches the clicked view. Passing focusable as true, together with
                // isOutsideTouchable, lets a tap outside the popup dismiss it.
                val dropdownPopupWindow = PopupWindow(dropdownView, dropdownWidth, dropdownHeight, true).apply {
                    elevation = 24f
                    isOutsideTouchable = true
                }
                val dropAdapter = PopupAdapter(context, 1)
                // Each entry is a (count, label) pair: the quarter, third and half come first,
                // then the whole counts 1 to 9, labelled by their digits.
                val itemList = listOf(
                    Pair(0.25f, context.getString(R.string.quarter)),
                    Pair(0.33333334f, context.getString(R.string.third)),
                    Pair(0.5f, context.getString(R.string.half)),
                    Pair(1.0f, "1"),
                    Pair(2.0f, "2"),
                    Pair(3.0f, "3"),
                    Pair(4.0f, "4"),
                    Pair(5.0f, "5"),
                    Pair(6.0f, "6"),
                    Pair(7.0f, "7"),
                    Pair(8.0f, "8"),
                    Pair(9.0f, "9")
                )
                dropAdapter.setItems(itemList)
                // A pick forwards the pair to the view model and then closes the popup.
                dropAdapter.onItemClick = { item ->
                    onItemClick(item)
                    dropdownPopupWindow.dismiss()
                }
                listPopupBinding.recyclerView.adapter = dropAdapter
                listPopupBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                // From here the popup is reached and shown through PopupHolder.sharedPopup, which
                // now holds this window in place of any earlier one.
                PopupHolder.sharedPopup = dropdownPopupWindow

                // Measured with no limits so that measuredHeight is the full height of the list,
                // which the offset below needs before the popup is laid out.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                dropdownView.measure(widthMeasureSpec, heightMeasureSpec)

                val dropdownViewHeight = dropdownView.measuredHeight
                val dropdownViewWidth = dropdownView.measuredWidth
                val yOffset = v.height // Offset by the height of the parent view

                val margin = DpConverter.dpToPx(context, 8)
                // showAsDropDown places the popup under the anchor, so shifting it up by the
                // anchor height, the popup height and the margin puts it above the anchor with a
                // gap. For example, an anchor of 120 px, a popup of 600 px and a margin of 24 px
                // give -744, and the popup's bottom ends 24 px above the anchor's top.
                val yOffsetWithMargin = -(margin + (yOffset + dropdownViewHeight)) // Apply upward shift with margin

                PopupHolder.sharedPopup?.showAsDropDown(v, 0, yOffsetWithMargin)

            }
            else -> {
                val selectedAmount = fragment.viewModel.amount.value
                val totalCalories = fragment.viewModel.totalCalories.value
                // Unless both the amount and the quantity are set, nothing happens: no event is
                // logged and the screen stays.
                if(selectedAmount!=null && totalCalories!=null){
                    Analytics.logEvent(bundleOf("click_food_action" to "add_food_detail"), "click_food")
                    ViewUtils.hideKeyboard(fragment, (fragment.binding as FragmentAddFoodDetailBinding).edtNumber)
                    // Stores false under IS_SHOW_TUTORIAL in Hawk once a food is added.
                    Hawk.put("IS_SHOW_TUTORIAL",false)
                    fragment.fragmentCoroutineScope?.cancel()
                    // With no pending args, or no first amount below, pendingFood is left as it
                    // was and the screen still pops.
                    AddFoodDetailFragment.pendingArgs?.let { original ->
                        val mealWithAm = original.mealWithAmounts
                            mealWithAm.amounts.firstOrNull()?.let { ma ->

                                fun calculateTotalBuy(buy: Float): Float {
                                    // Calories for the amount are the grams over 100 times the
                                    // food's calories, with missing calories counted as 0. For
                                    // example, 150 g of a food with 200 calories gives 1.5 × 200 =
                                    // 300.
                                    return (selectedAmount.first / 100) * (ma.food.calories ?: 0f)
                                }

                                // Replaces the entry's amounts with one built from the pick: id 0,
                                // unitBuy as (grams, unit name) and numberBuy as the quantity
                                // typed.
                                val updatedMealWithAmount = MealWithAmounts(
                                    mealFood = mealWithAm.mealFood,
                                    amounts = listOf(
                                        TotalAmountMealFood(
                                            amountMealFood = AmountMealFood(
                                                idAmountMealFood = 0,
                                                unitBuy = selectedAmount,
                                                numberBuy = totalCalories,
                                                idFood = ma.food.id
                                            ),
                                            food = ma.food,
                                        )
                                    )
                                )

                                // A unit named "g" shows only a weight line. Any other unit shows
                                // a count with its unit and grams, plus a separate weight line.
                                val showQuantityDescription =
                                    selectedAmount.second == "g"

                                val formattedAmount = if (showQuantityDescription) {
                                    fragment.requireContext().getString(R.string.weight_serve_description, formatFloat(totalCalories))
                                } else {
                                    val context = fragment.requireContext()
                                    // The count splits into a whole part and a fraction rounded to
                                    // hundredths. Each known fraction constant is rounded the same
                                    // way, so a third compares as 0.33 and two thirds as 0.67.
                                    val wholePart = totalCalories.toInt()
                                    // A zero whole part drops the number, so 0.5 reads as just the
                                    // half label. Otherwise the number keeps a trailing space.
                                    val wholeText = if (wholePart == 0) "" else "$wholePart "
                                    // Fractional part rounded to two decimals, shown as 1/4, 1/3, 1/2, 2/3 or 3/4
                                    val fraction = (Math.round((totalCalories - wholePart) * 100f) / 100.0).toFloat()
                                    // "0" is kept only when the whole part is zero and the
                                    // fraction is zero or matches no label, so a quantity of 0
                                    // reads "0".
                                    var fractionText = "0"
                                    if (fraction == 0f) {
                                        if (wholePart != 0) {
                                            fractionText = ""
                                        }
                                    } else if (fraction == (Math.round(0.25f * 100) / 100.0).toFloat()) {
                                        fractionText = fragment.requireContext().getString(R.string.quarter)
                                    } else if (fraction == (Math.round(0.33333334f * 100) / 100.0).toFloat()) {
                                        fractionText = fragment.requireContext().getString(R.string.third)
                                    } else if (fraction == (Math.round(0.5f * 100) / 100.0).toFloat()) {
                                        fractionText = fragment.requireContext().getString(R.string.half)
                                    } else if (fraction == (Math.round(0.6666667f * 100) / 100.0).toFloat()) {
                                        fractionText = fragment.requireContext().getString(R.string.two_thirds)
                                    } else if (fraction == (Math.round(0.75f * 100) / 100.0).toFloat()) {
                                        fractionText = fragment.requireContext().getString(R.string.three_quarters)
                                    } else if (wholePart != 0) {
                                        // A fraction with no label is dropped when there is a
                                        // whole part, so 2.4 (fraction 0.4) reads as "2 ".
                                        fractionText = ""
                                    }
                                    // Fills in the quantity text, the unit name and the formatted
                                    // grams. For example, 2.5 units reads as "2 " followed by the
                                    // half label.
                                    context.getString(R.string.quantity_serve_description, wholeText + fractionText, selectedAmount.second, formatFloat(selectedAmount.first))
                                }
                                // The calories line uses the grams of the amount, the same value
                                // that is stored as caloriesBuy.
                                val formattedCalorie = fragment.requireContext().getString(R.string.calories_value, formatFloat(calculateTotalBuy(selectedAmount.first)))
                                // Gram units get an empty third line, because the first line
                                // already shows the weight.
                                val notNullDescription = if (showQuantityDescription) "" else fragment.requireContext().getString(R.string.weight_serve_description, formatFloat(selectedAmount.first))
                                // Copies the opened item with the new entry, the food row type, no
                                // title, unselected, and the three description lines built above.
                                AddFoodFragment.pendingFood = original.copy(
                                    mealWithAmounts = updatedMealWithAmount,
                                    type = FoodItemType,
                                    caloriesBuy = calculateTotalBuy(selectedAmount.first),
                                    isSelected = false,
                                    title = null,
                                    description1 = formattedAmount,
                                    description2 = formattedCalorie,
                                    description3 = notNullDescription
                                )
                            }
                        }
                    // Pops even when no pending food was built, as long as the amount and the
                    // quantity were set.
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
