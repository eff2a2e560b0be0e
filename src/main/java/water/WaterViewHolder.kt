/*
 * Holds one water row's binding and the WaterAdapter that created it.
 */
package water

import app.ui.binding.AbstractDualImageBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w0_2

class WaterViewHolder(
    val adapter: WaterAdapter,
    val binding: AbstractDualImageBinding
) : w0_2(binding.root)
