/*
 * Renders one meal slot of a day as a Groupie row. The slot's LanmeTix mode picks the icon and
 * title, and the calories and goal fill a formatted label. isExpanded, together with the food
 * data, decides whether the food list, the food names and the more button appear. Clicks are
 * routed to the three callbacks passed in, so the row keeps no state apart from its constructor
 * arguments.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.viewholder

import adapters.FoodsAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemMealDailyBinding
import models.MealCaloriesDaily
import units.dpToPx
import views.gone
import views.setPadding
import views.visible

class MealDailyItem(
    private val context: Context,
    val mealCaloriesDaily: MealCaloriesDaily,
    private val onMoreClick: () -> Unit,
    private val onDetailClick: () -> Unit,
    private val onAddClick: () -> Unit
) : BindableItem<ItemMealDailyBinding>() {

    /**
     * Groupie calls this for items it judged the same, to decide whether to rebind, and every
     * field that bind shows is compared. The as? in the first clause gives null for other item
     * types, and mode is non-null because bind's when has no null branch. So the plain cast after
     * && is reached only for a MealDailyItem.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return mealCaloriesDaily.mode == (other as? MealDailyItem)?.mealCaloriesDaily?.mode &&
                mealCaloriesDaily.calories == (other as MealDailyItem).mealCaloriesDaily.calories &&
                mealCaloriesDaily.isExpanded == other.mealCaloriesDaily.isExpanded &&
                mealCaloriesDaily.caloriesGoal == other.mealCaloriesDaily.caloriesGoal &&
                mealCaloriesDaily.foodsName == other.mealCaloriesDaily.foodsName &&
                mealCaloriesDaily.foods == other.mealCaloriesDaily.foods
    }

    /**
     * Because calories is part of identity, a row whose calories change is treated as a different
     * item rather than as changed content.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return mealCaloriesDaily.mode == (other as? MealDailyItem)?.mealCaloriesDaily?.mode &&
                mealCaloriesDaily.calories == (other as MealDailyItem).mealCaloriesDaily.calories
    }

    override fun bind(binding: ItemMealDailyBinding, position: Int) = with(binding) {
        icon.setImageResource(
            when (mealCaloriesDaily.mode) {
                is LanmeTix.Breakfast -> R.drawable.ic_breakfast
                is LanmeTix.BreakfastSnack -> R.drawable.ic_breakfast_snack
                is LanmeTix.Lunch -> R.drawable.ic_lunch
                is LanmeTix.AfternoonSnack -> R.drawable.ic_afternoon_snack
                is LanmeTix.Dinner -> R.drawable.ic_dinner
                is LanmeTix.EveningSnack -> R.drawable.ic_evening_snack
            }
        )
        title.text = when (mealCaloriesDaily.mode) {
            is LanmeTix.Breakfast -> context.getString(R.string.tracker_food_breakfast)
            is LanmeTix.BreakfastSnack -> context.getString(R.string.tracker_food_morning_snack)
            is LanmeTix.Lunch -> context.getString(R.string.tracker_food_lunch)
            is LanmeTix.AfternoonSnack -> context.getString(R.string.tracker_food_afternoon_snack)
            is LanmeTix.Dinner -> context.getString(R.string.tracker_food_dinner)
            is LanmeTix.EveningSnack -> context.getString(R.string.tracker_food_evening_snack)
        }

        calories.text = context.getString(
            R.string.s_s_kcal,
            mealCaloriesDaily.calories.toString(),
            mealCaloriesDaily.caloriesGoal.toString()
        )

        foodsName.text = mealCaloriesDaily.foodsName

        // A new adapter and layout manager are created on every bind, so the list always reflects
        // this item's foods.
        rcvFoods.adapter = FoodsAdapter(context).apply {
            setFoods(mealCaloriesDaily.foods)
        }
        rcvFoods.layoutManager = LinearLayoutManager(context)

        rcvFoods.itemAnimator = null

        // When expanded, the names and the more button hide, and the list shows unless foods is
        // empty, in which case 24dp padding is applied instead of 0. When collapsed, the list
        // hides, and the names and the more button show only when foodsName is non-empty; an empty
        // foodsName gives 24dp padding.
        if (mealCaloriesDaily.isExpanded) {
            more.gone()
            foodsName.gone()
            if (mealCaloriesDaily.foods.isEmpty()) {
                rcvFoods.gone()
                setPadding(24.dpToPx(), root)
            } else {
                rcvFoods.visible()
                setPadding(0, root)
            }
        } else {
            rcvFoods.gone()
            if (mealCaloriesDaily.foodsName.isEmpty()) {
                more.gone()
                foodsName.gone()
                setPadding(24.dpToPx(), root)
            } else {
                more.visible()
                foodsName.visible()
                setPadding(0, root)
            }
        }

        more.setOnClickListener {
            onMoreClick.invoke()
        }
        // A slot with no food names opens the add flow; otherwise it opens the details.
        root.setOnClickListener {
            if (mealCaloriesDaily.foodsName.isEmpty()) {
                onAddClick.invoke()
            } else {
                onDetailClick.invoke()
            }
        }
        action.setOnClickListener {
            onAddClick.invoke()
        }
    }

    override fun initializeViewBinding(view: View): ItemMealDailyBinding = ItemMealDailyBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_meal_daily
}
