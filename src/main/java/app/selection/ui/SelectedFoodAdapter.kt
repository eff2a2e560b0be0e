/*
 * Renders paged SelectedFood rows in a RecyclerView, choosing each row layout from the adapter's
 * SourceType and, for some types, from the item's state. getItemCount and getItemViewType decide
 * how many rows there are and which numeric view type each one has. onCreateViewHolder turns that
 * type into a holder with an inflated binding, and onBindViewHolder then fills the holder from
 * getItem at the holder's adapter position. For AuthContext and AmountEntry, one extra row after
 * the paged data becomes an add button. Every holder keeps a reference back to this adapter, which
 * the bind code uses for the context and passes to the click wrappers.
 */
package app.selection.ui

import app.common.*
import app.meal.ui.ItemDiffCallback
import app.notification2.UnitConverter
import app.ui.binding.BaseFiveViewBinding
import app.ui.binding.BaseFourViewBinding
import app.ui.binding.MealItemBinding
import app.ui.binding.NutrientItemBinding
import app.ui.binding.SingleTextBaseBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.inflater.InflaterHelper

import com.melraria.foodtracker.trackmealpro.R

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class SelectedFoodAdapter(
    val context: Context,
    val type: SourceType
) : PagingDataAdapter<SelectedFood, RecyclerView.ViewHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<SelectedFood>) {

    /**
     * These are callbacks the owner sets. Each one stays null until it is assigned.
     */
    var onItemClickListener: ((SelectedFood) -> Unit)? = null
    var onAddClickListener: ((SelectedFood) -> Unit)? = null
    var onDeleteClickListener: ((SelectedFood) -> Unit)? = null
    var onRetryListener: (() -> Unit)? = null
    var onAmountChangeListener: ((SelectedFood) -> Unit)? = null
    var onNameClickListener: ((SelectedFood) -> Unit)? = null

    override fun getItemCount(): Int {
        // super.getItemCount counts only the paged items, and null placeholders are included in
        // that count.
        val count = super.getItemCount()
        // These list types end with an extra row for the add button.
        return if (type is AuthContext || type is AmountEntry) {
            // For example, 3 paged items give a count of 4, and position 3 has no backing item.
            count + 1
        } else {
            count
        }
    }

    /**
     * The view type codes are 10 for a real item and 11 for the add row (in AuthContext and
     * AmountEntry), and 100 for a selected row and 101 for an unselected row (in SelectableRows).
     * Every other case returns the default value from super. onCreateViewHolder maps these same
     * codes to holder classes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            is AuthContext, is AmountEntry -> {
                // The trailing add-row position lies past the paged data, so getItem throws there;
                // the catch maps that position to 11. A null placeholder item also gets 11.
                try {
                    if (getItem(position) != null) 10 else 11
                } catch (e: Exception) {
                    11
                }
            }
            is SelectableRows -> {
                val item = getItem(position)
                // In SelectableRows, a null placeholder takes the default type and is later built
                // as a meal row.
                if (item == null) super.getItemViewType(position)
                else if (item.isSelected) 100 else 101
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's absolute position is used for every getItem call below, not the position
        // passed in.
        val adapterPosition = holder.absoluteAdapterPosition
        when (holder) {
            is MealItemViewHolder -> {
                // In every item branch, a null item binds nothing, and the views keep whatever
                // they showed before.
                val item = getItem(adapterPosition)
                if (item != null) {
                    val adapter = holder.adapter
                    val binding = holder.binding

                    val title = item.title
                    // A null title hides the title view. A non-null title shows it again, because
                    // holders are reused.
                    if (title == null) {
                        binding.titleView.hideView()
                    } else {
                        binding.titleView.showView()
                        binding.titleView.text = title
                    }

                    // The highlighted query text is preferred, and the meal's own title is the
                    // fallback.
                    binding.nameView.text = (item.nameQuery ?: item.mealWithAmounts.mealFood.title)
                    binding.description1View.text = item.description1

                    val context = adapter.context
                    // The calories value is formatted by UnitConverter and then placed into the
                    // calories_format string.
                    val calories = UnitConverter.formatFloat(item.caloriesBuy)
                    val caloriesText = context.getString(R.string.calories_format, calories)
                    binding.caloriesView.text = caloriesText

                    // The flag image reflects isSelected, so it is refreshed every time the row is
                    // bound.
                    val flagRes = if (item.isSelected) {
                        R.drawable.checked_flag
                    } else {
                        R.drawable.no_check_flag
                    }
                    binding.selectionView.setImageResource(flagRes)
                    binding.selectionView.setOnClickListener(
                        RowClickListener(item, adapter)
                    )

                    // Action code 6 is given to the wrapper for the delete view of a meal row.
                    val destroyListener = RowClickListener(adapter, item, 6)
                    binding.deleteView.setOnClickListener(destroyListener)
                }
            }
            is NutrientItemViewHolder -> {
                val item = getItem(adapterPosition)
                if (item != null) {
                    val adapter = holder.adapter
                    val binding = holder.binding

                    // Exactly zero calories greys out all four texts. Any other value, including a
                    // negative one, uses the normal colours.
                    if (item.caloriesBuy == 0.0f) {
                        binding.titleView.setTextColor(Color.parseColor("#ABABAB"))
                        binding.description2View.setTextColor(Color.parseColor("#AEAEAE"))
                        binding.description1View.setTextColor(Color.parseColor("#ABABAB"))
                        binding.description3View.setTextColor(Color.parseColor("#AEAEAE"))
                    } else {
                        binding.titleView.setTextColor(Color.BLACK)
                        binding.description2View.setTextColor(Color.parseColor("#4E4E4E"))
                        binding.description1View.setTextColor(Color.parseColor("#46913C"))
                        binding.description3View.setTextColor(Color.parseColor("#4E4E4E"))
                    }

                    binding.titleView.text = (item.nameQuery ?: item.mealWithAmounts.mealFood.title)
                    val description3 = item.description3
                    // This drops the bracketed description3 text from description1. For example,
                    // "1 cup (240 g)" with description3 "240 g" becomes "1 cup " (the space
                    // stays). If description3 is null, the search text is "(null)".
                    binding.description1View.text =
                        item.description1?.replace("($description3)", "")
                    binding.description2View.text = item.description2
                    binding.description3View.text = description3

                    // Each view in the row gets its own action code: 2 for the amount, 3 for
                    // delete and 4 for the whole row.
                    binding.amountView.setOnClickListener(
                        RowClickListener(adapter, item, 2)
                    )

                    binding.deleteView.setOnClickListener(
                        RowClickListener(adapter, item, 3)
                    )

                    binding.root.setOnClickListener(
                        RowClickListener(adapter, item, 4)
                    )
                }
            }
            is CompactItemViewHolder -> {
                val item = getItem(adapterPosition)
                if (item != null) {
                    val adapter = holder.adapter
                    val binding = holder.binding

                    // As with nutrient rows, exactly zero calories greys out the texts.
                    if (item.caloriesBuy == 0.0f) {
                        binding.subtitleView.setTextColor(Color.parseColor("#ABABAB"))
                        binding.titleView.setTextColor(Color.parseColor("#ABABAB"))
                        binding.valueView.setTextColor(Color.parseColor("#AEAEAE"))
                    } else {
                        binding.subtitleView.setTextColor(Color.parseColor("#1A1B1D"))
                        binding.titleView.setTextColor(Color.parseColor("#1A1B1D"))
                        binding.valueView.setTextColor(Color.parseColor("#4E4E4E"))
                    }

                    // The name goes to subtitleView, description1 goes to valueView and
                    // description2 goes to titleView.
                    binding.subtitleView.text = (item.nameQuery ?: item.mealWithAmounts.mealFood.title)
                    binding.valueView.text = item.description1
                    binding.titleView.text = item.description2

                    // The check icon is filled when the item is selected and outlined otherwise.
                    val iconRes = if (item.isSelected) {
                        R.drawable.round_check_circle_24
                    } else {
                        R.drawable.round_check_circle_outline_24
                    }
                    binding.iconView.setImageResource(iconRes)

                    // Tapping the whole compact row uses action code 0.
                    binding.root.setOnClickListener(
                        RowClickListener(adapter, item, 0)
                    )
                }
            }
            is ProductItemViewHolder -> {
                val item = getItem(adapterPosition)
                if (item != null) {
                    val adapter = holder.adapter
                    // The last item row gets a rounded background and no divider.
                    val hasDivider = adapterPosition != adapter.itemCount - 2

                    val binding = holder.binding
                    if (hasDivider) {
                        binding.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"))
                        binding.dividerView.showView()
                    } else {
                        binding.rowLayout.setBackgroundResource(R.drawable.rounded_bottom_bg)
                        binding.dividerView.hideView()
                    }

                    // Zero calories greys out the title and the value here as well.
                    if (item.caloriesBuy == 0.0f) {
                        binding.titleView.setTextColor(Color.parseColor("#ABABAB"))
                        binding.valueView.setTextColor(Color.parseColor("#AEAEAE"))
                    } else {
                        binding.titleView.setTextColor(Color.parseColor("#1A1B1D"))
                        binding.valueView.setTextColor(Color.parseColor("#4E4E4E"))
                    }

                    binding.titleView.text = (item.nameQuery ?: item.mealWithAmounts.mealFood.title)
                    binding.valueView.text = item.description1

                    // Only the image view gets a click wrapper, with action code 1.
                    binding.imageView.setOnClickListener(
                        RowClickListener(adapter, item, 1)
                    )
                }
            }
            is AddFoodViewHolder -> {
                // The add rows have no item; they only set their label and attach a FragmentAction
                // with code 0.
                holder.binding.titleView.text = holder.adapter.context.getString(R.string.add_food)
                holder.binding.root.setOnClickListener(
                    FragmentAction(holder.adapter, 0)
                )
            }
            is AddMealViewHolder -> {
                // The quick-add-meal row is built the same way, but its FragmentAction uses code
                // 1.
                holder.binding.titleView.text = holder.adapter.context.getString(R.string.quick_add_meal)
                holder.binding.root.setOnClickListener(
                    FragmentAction(holder.adapter, 1)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder class depends first on the SourceType. The view type is used only for
        // AuthContext, AmountEntry and SelectableRows; the other three types ignore it.
        val typeConstant = type
        return when (typeConstant) {
            MealRows -> {
                MealItemViewHolder(
                    this,
                    InflaterHelper.inflate(parent, R.layout.meal_item) as MealItemBinding
                )
            }
            NutrientRows -> {
                NutrientItemViewHolder(
                    this,
                    InflaterHelper.inflate(parent, R.layout.nutrient_item) as NutrientItemBinding
                )
            }
            CompactRows -> {
                CompactItemViewHolder(
                    this,
                    InflaterHelper.inflate(parent, R.layout.layout_add_food_delete) as BaseFourViewBinding
                )
            }
            AuthContext -> {
                // Code 10 builds a product row and code 11 builds the add-food button. Any other
                // code inflates product_item for an AddFoodViewHolder.
                if (viewType == 10) {
                    ProductItemViewHolder(
                        this,
                        InflaterHelper.inflate(parent, R.layout.layout_add_food_meal_item) as BaseFiveViewBinding
                    )
                } else if (viewType == 11) {
                    AddFoodViewHolder(
                        this,
                        InflaterHelper.inflate(parent, R.layout.single_text_item) as SingleTextBaseBinding
                    )
                } else {
                    AddFoodViewHolder(
                        this,
                        InflaterHelper.inflate(parent, R.layout.product_item) as SingleTextBaseBinding
                    )
                }
            }
            AmountEntry -> {
                // This matches AuthContext, except that code 11 builds the quick-add-meal button
                // instead.
                if (viewType == 10) {
                    ProductItemViewHolder(
                        this,
                        InflaterHelper.inflate(parent, R.layout.layout_add_food_meal_item) as BaseFiveViewBinding
                    )
                } else if (viewType == 11) {
                    AddMealViewHolder(
                        this,
                        InflaterHelper.inflate(parent, R.layout.single_text_item) as SingleTextBaseBinding
                    )
                } else {
                    AddFoodViewHolder(
                        this,
                        InflaterHelper.inflate(parent, R.layout.product_item) as SingleTextBaseBinding
                    )
                }
            }
            SelectableRows -> {
                // Selected rows (100) use the nutrient layout. Unselected rows (101) and
                // placeholders use the meal layout.
                if (viewType == 100) {
                    val childType = InflaterHelper.inflate(parent, R.layout.nutrient_item) as NutrientItemBinding
                    NutrientItemViewHolder(this, childType)
                } else if (viewType == 101) {
                    val childType = InflaterHelper.inflate(parent, R.layout.meal_item) as MealItemBinding
                    MealItemViewHolder(this, childType)
                } else {
                    val childType = InflaterHelper.inflate(parent, R.layout.meal_item) as MealItemBinding
                    MealItemViewHolder(this, childType)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * A single ItemDiffCallback lives in the companion object and is shared by every adapter
         * instance.
         */
        val DIFF_CALLBACK = ItemDiffCallback(1)
    }
}
