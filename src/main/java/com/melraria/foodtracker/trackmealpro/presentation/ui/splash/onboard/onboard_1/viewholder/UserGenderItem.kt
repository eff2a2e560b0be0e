/*
 * Represents one gender option as a Groupie row bound through view binding. The selection flag is
 * fixed when the item is built, so a change of selection produces new items. The two equality
 * methods let the adapter's diff match rows by gender id and rebind only the rows whose flag
 * changed.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_1.viewholder

import android.content.Context
import android.view.View

import androidx.core.graphics.toColorInt

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import databinding.ItemUserGenderSelectBinding

class UserGenderItem(
    private val context: Context,
    val userGender: UserGender,
    private val isSelected: Boolean,
) : BindableItem<ItemUserGenderSelectBinding>() {


    override fun hasSameContentAs(other: Item<*>): Boolean {
        val otherGender = (other as? UserGenderItem)?.userGender ?: return false
        // Content is equal only when both the id and the selection flag match. For example, moving
        // the selection from gender A to gender B changes the content of exactly those two items.
        return userGender.id == otherGender.id && isSelected == (other as UserGenderItem).isSelected
    }

    override fun isSameAs(other: Item<*>): Boolean {
        val otherGender = (other as? UserGenderItem)?.userGender ?: return false
        // Identity depends on the id alone, so a row whose selection flips is treated as the same
        // row with new content.
        return userGender.id == otherGender.id
    }

    override fun bind(binding: ItemUserGenderSelectBinding, position: Int) {
        binding.apply {
            // The stroke is green when the item is selected and white otherwise.
            val color = if (isSelected) "#267E33" else "#FFFFFF"
            bg.strokeColor = (color.toColorInt())
            title.text = userGender.getTitle(context)
            // setImageResource returns Unit, not null, so the elvis branch runs only when icon is
            // null. It clears the image so a reused view does not keep the icon of the item it
            // showed before.
            userGender.icon?.let {
                ic.setImageResource(it)
            } ?: ic.setImageDrawable(null)
        }
    }

    override fun getLayout(): Int = R.layout.item_user_gender_select

    override fun initializeViewBinding(view: View): ItemUserGenderSelectBinding {
        return ItemUserGenderSelectBinding.bind(view)
    }
}
