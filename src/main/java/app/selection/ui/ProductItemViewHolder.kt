/*
 * A RecyclerView holder for a product row inside an add-food list, keeping its adapter and
 * binding.
 */
package app.selection.ui

import app.ui.binding.BaseFiveViewBinding

import androidx.recyclerview.widget.RecyclerView

class ProductItemViewHolder(
    val adapter: SelectedFoodAdapter,
    val binding: BaseFiveViewBinding
) : RecyclerView.ViewHolder(binding.root)
