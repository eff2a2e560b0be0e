/*
 * Holds one language row's binding, rooted at its rootView, together with the adapter that created
 * it.
 */
package app.ui.language

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoIconBinding

class LanguageViewHolder(
    val adapter: LanguageAdapter,
    val binding: TwoIconBinding
) : RecyclerView.ViewHolder(binding.rootView) {

}
