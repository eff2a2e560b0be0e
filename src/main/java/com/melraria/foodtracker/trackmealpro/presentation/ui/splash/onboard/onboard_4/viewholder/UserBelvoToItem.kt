/*
 * Shows one UserBelvoTo choice as a Groupie row whose look depends on the isSelected flag passed
 * at construction. isSameAs pairs items by id, while hasSameContentAs also compares isSelected, so
 * a selection change on a kept row counts as new content and that row is rebound. bind sets the
 * stroke colour, title and icon, and shows the description only on the selected row.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_4.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemUserCaloriesModeSelectBinding
import visibility.hide
import visibility.show

/**
 * isSelected cannot change after construction, so moving the selection means building new items,
 * which the diff then pairs with the old ones by id.
 */
class UserBelvoToItem(
    private val context: Context,
    val userBelvoTo: UserBelvoTo,
    private val isSelected: Boolean
) : BindableItem<ItemUserCaloriesModeSelectBinding>() {
    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Equal ids with different isSelected give false, so Groupie rebinds the row rather than
        // keeping a stale highlight or description.
        return (other is UserBelvoToItem && userBelvoTo != null && userBelvoTo.id == other.userBelvoTo.id && isSelected == other.isSelected)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return (other is UserBelvoToItem) && (userBelvoTo != null) && (userBelvoTo.id == other.userBelvoTo.id)
    }

    override fun getLayout(): Int = R.layout.item_user_calories_mode_select

    override fun bind(binding: ItemUserCaloriesModeSelectBinding, position: Int) {
        with(binding) {
            val bg = bg
            val bgDescription = bgDescription

            // The selected row gets a green stroke; every other row gets a white one.
            bg.strokeColor = Color.parseColor(
                if (isSelected) {
                    "#267E33"
                } else {
                    "#FFFFFF"
                }
            )

            title.text = userBelvoTo.getTitle(context)

            // A null icon clears ic so a reused row never keeps the previous image.
            userBelvoTo.icon?.let {
                ic.setImageResource(it)
            } ?: ic.setImageDrawable(null)

            // The description text is set only when the row is selected, so a hidden description
            // may still hold an older text.
            if (isSelected) {
                bgDescription.show()
                description.text = userBelvoTo.getDescription(context)
            } else {
                bgDescription.hide()
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemUserCaloriesModeSelectBinding {
        return ItemUserCaloriesModeSelectBinding.bind(view)
    }
}
