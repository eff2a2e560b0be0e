/*
 * Draws one diet type as a selectable card row in a Groupie list and tells Groupie when two rows
 * stand for the same diet type. bind sets the card stroke from isSelected, the title from getTitle
 * and the icon from the icon id, while initializeViewBinding builds the binding by hand from the
 * inflated card. The isSameAs and hasSameContentAs pair lets a list update treat a selection
 * change as new content for the same row.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_9.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.android.ntduc.customview.imageview.SafeImageView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import databinding.ItemUserDietTypeSelectBinding

import util.ViewBindingUtils

class UserDietTypeItem(
    private val context: Context,
    val userDietType: UserDietType,
    private val isSelected: Boolean,
) : BindableItem<ItemUserDietTypeSelectBinding>() {
    override fun bind(viewBinding: ItemUserDietTypeSelectBinding, position: Int) {
        viewBinding.root.apply {
            // Unselected cards get one stroke colour and the selected card another; the stroke is
            // the only selection cue that bind sets.
            strokeColor =
                if (!isSelected) Color.parseColor("#FFFFFF")
                else Color.parseColor("#267E33")
        }
        viewBinding.title.text = userDietType.getTitle(context)
        // When icon is null the elvis return ends bind without calling setImageResource.
        viewBinding.ic.setImageResource(userDietType.icon?.toInt() ?: return)
    }

    override fun initializeViewBinding(view: View): ItemUserDietTypeSelectBinding {
        val card = view as MaterialCardView
        // Id of the first child view that could not be found
        var missingId = R.id.ic
        val ic = ViewBindingUtils.findChildViewById(R.id.ic, view) as SafeImageView?
        if (ic != null) {
            missingId = R.id.title
            val title = ViewBindingUtils.findChildViewById(R.id.title, view) as TextView?
            if (title != null) {
                return ItemUserDietTypeSelectBinding(card, card, ic, title)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLayout(): Int = R.layout.item_user_diet_type_select

    override fun isSameAs(other: Item<*>): Boolean {
        return (other as? UserDietTypeItem)?.let {
            this.userDietType.id == it.userDietType.id
        } ?: false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Comparing isSelected as well as id means the same diet type with a changed selection
        // counts as changed content and is bound again.
        return (other as? UserDietTypeItem)?.let {
            this.userDietType.id == it.userDietType.id &&
                    this.isSelected == it.isSelected
        } ?: false
    }
}
