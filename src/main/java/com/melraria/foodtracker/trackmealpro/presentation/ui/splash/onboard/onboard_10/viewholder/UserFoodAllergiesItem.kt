/*
 * Shows one allergy choice, either the UserFoodAllergies.None option or a FoodAllergen, as a
 * selectable card row in a Groupie list. The adapter matches items with isSameAs by kind and id,
 * then asks hasSameContentAs whether the selection changed, and bind paints the card through the
 * binding that initializeViewBinding assembles from the item layout.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_10.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.android.ntduc.customview.imageview.SafeImageView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import databinding.UserFoodAllergiesSelectBinding
import utils.ViewBindingUtils

/**
 * foodAllergies is typed Any, but only UserFoodAllergies.None and FoodAllergen values are
 * recognised; any other value matches no item and gets no title or icon.
 */
class UserFoodAllergiesItem(
    private val context: Context,
    val foodAllergies: Any,
    private val isSelected: Boolean,
) : BindableItem<UserFoodAllergiesSelectBinding>() {

    /**
     * Content equality first requires identity, so a true result means same kind and id; after
     * that only isSelected is compared, e.g. allergen id 3 selected versus allergen id 3
     * unselected gives false and triggers a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (!isSameAs(other)) {
            return false
        }
        if (foodAllergies is UserFoodAllergies.None && other is UserFoodAllergiesItem) {
            if (other.foodAllergies is UserFoodAllergies.None) {
                return this.isSelected == other.isSelected
            }
        }
        if (foodAllergies is FoodAllergen && other is UserFoodAllergiesItem) {
            if (other.foodAllergies is FoodAllergen) {
                return this.isSelected == other.isSelected
            }
        }
        return false
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Items match only when both wrap the same kind and share an id, so a None and a
        // FoodAllergen with equal ids stay distinct.
        if (foodAllergies is UserFoodAllergies.None && other is UserFoodAllergiesItem) {
            if (other.foodAllergies is UserFoodAllergies.None) {
                return this.foodAllergies.id == other.foodAllergies.id
            }
        }
        if (foodAllergies is FoodAllergen && other is UserFoodAllergiesItem) {
            if (other.foodAllergies is FoodAllergen) {
                return this.foodAllergies.id == other.foodAllergies.id
            }
        }
        return false
    }

    override fun bind(binding: UserFoodAllergiesSelectBinding, position: Int) {
        // Stroke colour and checkbox image depend only on isSelected, which is why
        // hasSameContentAs compares just that flag.
        binding.card.strokeColor =
            Color.parseColor(
                if (isSelected) "#267E33" else "#FFFFFF"
            )
        binding.checkbox.setImageResource(
            if (isSelected) {
                R.drawable.ic_checkbox_24_selected
            } else {
                R.drawable.ic_checkbox_24
            }
        )
        binding.title.text =
            when (foodAllergies) {
                is UserFoodAllergies.None -> {
                    foodAllergies.getTitle(context)
                }

                is FoodAllergen -> {
                    foodAllergies.getTitle(context)
                }

                else -> null
            }
        // The icon is chosen by the same type checks as the title, and setImageResource runs only
        // when one of the two known kinds supplied it.
        when (foodAllergies) {
            is UserFoodAllergies.None -> {
                foodAllergies.icon
            }

            is FoodAllergen -> {
                foodAllergies.icon
            }

            else -> null
        }?.apply {
            binding.icon.setImageResource(this)
        }
    }

    override fun initializeViewBinding(view: View): UserFoodAllergiesSelectBinding {
        // The root view itself must be a MaterialCardView; the cast throws otherwise.
        val card = view as MaterialCardView
        // Tracks the id of the child being looked up, for the error message
        var missingId = R.id.checkbox
        // Children are looked up in the order checkbox, ic, title, and missingId is advanced
        // before each lookup so the exception names the first child not found.
        val checkbox = ViewBindingUtils.findChildViewById(R.id.checkbox, view) as SafeImageView?
        if (checkbox != null) {
            missingId = R.id.ic
            val icon = ViewBindingUtils.findChildViewById(R.id.ic, view) as SafeImageView?
            if (icon != null) {
                missingId = R.id.title
                val title = ViewBindingUtils.findChildViewById(R.id.title, view) as TextView?
                if (title != null) {
                    // The card is passed twice, as root and as the card field, so binding.card is
                    // the root view.
                    return UserFoodAllergiesSelectBinding(card, card, checkbox, icon, title)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayout(): Int {
        return R.layout.item_user_food_allergies_select
    }

}
