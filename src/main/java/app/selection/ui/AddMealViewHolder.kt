/*
 * A RecyclerView holder for the quick-add-meal button row, keeping its adapter and single-text
 * binding.
 */
package app.selection.ui

import app.ui.binding.SingleTextBaseBinding

import androidx.recyclerview.widget.RecyclerView

class AddMealViewHolder(
    val adapter: SelectedFoodAdapter,
    val binding: SingleTextBaseBinding
) : RecyclerView.ViewHolder(binding.root)
