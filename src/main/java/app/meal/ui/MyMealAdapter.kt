/*
 * Shows a list of FoodMyMeal entries, each row with the food's name, its calories and a readable
 * amount. Rows are diffed by food id through the shared ItemDiffCallback. Every row click goes to
 * one adapter-level listener that takes no argument, so the handler is not told which row was
 * tapped. The amount text shows grams, servings, or a whole number plus a common fraction of a
 * named unit.
 */
package app.meal.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w0_2
import app.flow.MyMealsActionFunction
import app.notification2.UnitConverter
import app.ui.binding.ThreeLabelBaseBinding
import com.melraria.foodtracker.trackmealpro.R
import app.ui.inflater.InflaterHelper
import androidx.recyclerview.widget.ListAdapter as ListAdapterBase

class MyMealAdapter(val context: Context) :
    ListAdapterBase<Any, w0_2>(DIFF_CALLBACK) {
    var onFoodClickListener: MyMealsActionFunction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): w0_2 {
        return FoodViewHolder(this, InflaterHelper.inflateBinding(parent, 2131558584) as ThreeLabelBaseBinding)
    }

    /**
     * Every item is cast to FoodMyMeal, so the list must hold only that type.
     */
    override fun onBindViewHolder(holder: w0_2, position: Int) {
        (holder as FoodViewHolder).bind(getItem(position) as FoodMyMeal)
    }

    class FoodViewHolder(
        private val adapter: MyMealAdapter,
        private val binding: ThreeLabelBaseBinding
    ) : w0_2(binding.root) {
        fun bind(mealMyMeal: FoodMyMeal) = with(binding) {
            labelThree.text = mealMyMeal.food.name
            labelTwo.text = adapter.context.getString(R.string.calories_allert_your, UnitConverter.formatFloat(mealMyMeal.caloriesBuy))
            labelOne.text = mealMyMeal.unitBuy.second.equals("g")
                .let {
                    if (it){
                        adapter.context.getString(R.string.name_gram_and_value, UnitConverter.formatFloat(mealMyMeal.numberBuy))
                    }
                    else{
                        if (mealMyMeal.unitBuy.second.equals("servings")){
                            // For servings only the whole part is shown, followed by a space when
                            // it is nonzero: 2.5 gives "2 " and 0.5 gives an empty string.
                            val firstPart = mealMyMeal.numberBuy.toInt().takeUnless { it == 0 }?.toString() ?:""
                            adapter.context.getString(R.string.servings_name_value, firstPart + if (firstPart.isEmpty()) "" else " ")
                        } else {
                            // For other units, 2.5 gives firstPart "2 " and fraction 0.5, so the
                            // amount is "2 " followed by the one-half string. Both the fraction
                            // and each key are rounded to hundredths in the same way before the
                            // float comparison, so 1.333 gives 0.33, which equals the one-third
                            // key.
                            val firstPart = mealMyMeal.numberBuy.toInt().takeUnless { it == 0 }?.let { "$it " } ?: ""
                            // Fractional part rounded to two decimals, shown as a common fraction where possible.
                            val fraction =
                                ((mealMyMeal.numberBuy - mealMyMeal.numberBuy.toInt()).let { number ->
                                    (Math.round((number * 100)) / 100.0).toFloat()
                                })
                            val secondPart = when (fraction) {
                                (Math.round(100f * 0.25f) / 100.0).toFloat() -> adapter.context.getString(
                                    R.string._1_4
                                )

                                (Math.round(100f * 0.3333333f) / 100.0).toFloat() -> adapter.context.getString(
                                    R.string._1_3
                                )

                                (Math.round(100f * 0.5f) / 100.0).toFloat() -> adapter.context.getString(R.string._1_2)
                                (Math.round(100f * 0.66666667f) / 100.0).toFloat() -> adapter.context.getString(
                                    R.string._2_3
                                )

                                (Math.round(100f * 0.75f) / 100.0).toFloat() -> adapter.context.getString(
                                    R.string._3_4
                                )

                                else -> {
                                    // When there is no whole part and no fraction key matches, the
                                    // amount is "0": 0.2 gives "0". With a whole part, 3.0 or 3.1
                                    // show only "3 ".
                                    if (firstPart == "")
                                        "0"
                                    else
                                        ""
                                }
                            }

                            adapter.context.getString(
                                R.string.name_amount_and_value,
                                firstPart + secondPart,
                                mealMyMeal.unitBuy.second,
                                UnitConverter.formatFloat(mealMyMeal.unitBuy.first)
                            )
                        }
                    }
                }
           root.setOnClickListener {
                adapter.onFoodClickListener?.invoke()
            }
        }
    }


    /**
     * One callback instance is shared by every adapter of this class.
     */
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(0)
    }
}
