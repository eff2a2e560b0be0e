/*
 * Shows a list of LanguageSelect items as rows from R.layout.item_language, each with a flag, the
 * country name and a selected or unselected look. ListAdapter computes list changes with
 * DIFF_CALLBACK. Each row's click goes to a ClickListener built with the adapter and that row's
 * item.
 */
package app.ui.language

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.addfood.viewmodel.ClickListener
import app.calories.ui.FragmentEventHandler
import app.language.LanguageSelect
import app.meal.ui.ItemDiffCallback
import androidx.recyclerview.widget.ListAdapter as ListAdapterBase
import app.ui.binding.TwoIconBinding
import app.ui.inflater.InflaterHelper
import com.bumptech.glide.Glide
import com.melraria.foodtracker.trackmealpro.R

class LanguageAdapter(val context: Context) :
    ListAdapterBase<LanguageSelect, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    @JvmField
    var listener: FragmentEventHandler? = null


    /**
     * InflaterHelper's result is cast to TwoIconBinding, so the layout must match that binding;
     * the holder keeps a reference to this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LanguageViewHolder(
            this,
            InflaterHelper.inflate(parent, R.layout.item_language) as TwoIconBinding
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageViewHolder
        holder.binding.apply {
            val item = getItem(position) as LanguageSelect
            val flag = item.language.iconFlag
            // Inside this block, context comes from the adapter, while iconFirst still resolves to
            // the binding's view.
            holder.adapter.apply {
                val languageItem = item.language
                // Local flag icon if available, otherwise load the flag image from its URL
                flag?.let(iconFirst::setImageResource)
                    ?: Glide.with(context).load(languageItem.urlFlag).into(iconFirst)
            }

            titleLabel.text = item.language.countryName
            // Both branches set the icon and the background, so a recycled row never keeps the
            // look of the item it showed before.
            when (item.isSelected) {
                true -> {
                    iconSecond.setImageResource(2131231818)
                    rootView.setBackgroundResource(2131231395)
                }

                else -> {
                    iconSecond.setImageResource(2131231843)
                    rootView.setBackgroundResource(2131231396)
                }
            }
            rootView.setOnClickListener(ClickListener(14, holder.adapter, item))
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK =
            ItemDiffCallback(9) as androidx.recyclerview.widget.DiffUtil.ItemCallback<LanguageSelect>
    }

}
