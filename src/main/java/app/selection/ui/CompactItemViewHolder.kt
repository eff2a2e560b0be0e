/*
 * A RecyclerView holder for a compact food row with a check icon, keeping its adapter and binding.
 */
package app.selection.ui

import app.ui.binding.BaseFourViewBinding

import androidx.recyclerview.widget.RecyclerView

class CompactItemViewHolder(
    val adapter: SelectedFoodAdapter,
    val binding: BaseFourViewBinding
) : RecyclerView.ViewHolder(binding.root)
