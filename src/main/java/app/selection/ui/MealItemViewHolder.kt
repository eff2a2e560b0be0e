/*
 * A RecyclerView holder for a meal row, keeping its owning adapter and its binding.
 */
package app.selection.ui

import app.ui.binding.MealItemBinding

import androidx.recyclerview.widget.RecyclerView

class MealItemViewHolder(
    val adapter: SelectedFoodAdapter,
    val binding: MealItemBinding
) : RecyclerView.ViewHolder(binding.root)
