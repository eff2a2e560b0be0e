/*
 * Holds a row's binding and its adapter, so that click handlers can reach the adapter's
 * onItemClick callback.
 */
package app.calories.select

import app.ui.binding.ImageTextHolderBaseBinding
import androidx.recyclerview.widget.RecyclerView

class UserBelvoToViewHolder(
    val adapter: UserBelvoToAdapter,
    val binding: ImageTextHolderBaseBinding
) : RecyclerView.ViewHolder(binding.root)
