/*
 * A RecyclerView holder for a nutrient row, keeping its owning adapter and its binding.
 */
package app.selection.ui

import app.ui.binding.NutrientItemBinding

import androidx.recyclerview.widget.RecyclerView

class NutrientItemViewHolder(
    val adapter: SelectedFoodAdapter,
    val binding: NutrientItemBinding
) : RecyclerView.ViewHolder(binding.root)
