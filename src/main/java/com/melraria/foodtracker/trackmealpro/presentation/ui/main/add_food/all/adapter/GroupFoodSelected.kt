/*
 * Models the selectable food group entries as a closed hierarchy with two branches: All, four
 * fixed groups at positions 0 to 3, and Mix, six food categories at positions 1 to 6 that also
 * carry an id. Each concrete class fixes its position and icon and reads its label from a string
 * resource through the given Context once, at construction. Selection is the only mutable state.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter

import android.content.Context
import androidx.annotation.Keep
import com.melraria.foodtracker.trackmealpro.R

@Keep
sealed class GroupFoodSelected {

    /**
     * Each subclass takes this in its data class constructor, so it counts in equals and hashCode.
     */
    abstract val context: Context
    abstract val icon: Int
    /**
     * Positions restart per branch, so All.Recent and Mix.RiceAndCereals both hold 1; check the
     * branch before comparing positions.
     */
    abstract val position: Int
    abstract val rootGroup: String
    /**
     * This is a var in every data class constructor, so toggling it changes equals and hashCode,
     * and an item flipped while stored in a hash-based set or map may no longer be found there.
     */
    abstract var isSelected: Boolean

    /**
     * Subclass equality ignores position, rootGroup and icon, which live in this parent's
     * constructor; two Suggest items with the same context and flag are equal.
     */
    @Keep
    sealed class All(
        override val position: Int, override val rootGroup: String, override val icon: Int
    ) : GroupFoodSelected() {
        @Keep
        data class Suggest(
            override val context: Context,
            override var isSelected: Boolean
        ) : All(
            0,
            rootGroup = context.getString(R.string.suggest),
            icon = R.drawable.ic_suggest
        )

        @Keep
        data class Recent(
            override val context: Context,
            override var isSelected: Boolean
        ) : All(1, rootGroup = context.getString(R.string.recent), icon = R.drawable.ic_recent)

        @Keep
        data class Favorite(
            override val context: Context,
            override var isSelected: Boolean
        ) : All(
            2, rootGroup = context.getString(R.string.favorite), icon = R.drawable.ic_favorite
        )

        @Keep
        data class Custom(
            override val context: Context,
            override var isSelected: Boolean
        ) : All(
            3,
            rootGroup = context.getString(R.string.custom),
            icon = R.drawable.ic_custom
        )

    }

    @Keep
    sealed class Mix(
        override val position: Int, override val rootGroup: String, override val icon: Int
    ) : GroupFoodSelected() {
        /**
         * The caller supplies this, and it counts in equals, so two Vegetable items that differ
         * only in id are unequal.
         */
        abstract val id: Int

        @Keep
        data class RiceAndCereals(
            override val context: Context,
            override val id: Int,
            override var isSelected: Boolean
        ) : Mix(
            1, rootGroup = context.getString(R.string.caloTitle_riceAndCereals), icon = R.drawable.ic_rice_bowl_white
        )

        @Keep
        data class Vegetable(
            override val context: Context,
            override val id: Int,
            override var isSelected: Boolean
        ) : Mix(
            2, rootGroup = context.getString(R.string.caloTitle_vegetable), icon = R.drawable.ic_vegetable_white
        )

        @Keep
        data class Dish(
            override val context: Context,
            override val id: Int,
            override var isSelected: Boolean
        ) : Mix(
            3, rootGroup = context.getString(R.string.caloTitle_dishes), icon = R.drawable.ic_dishes_white
        )

        @Keep
        data class Soup(
            override val context: Context,
            override val id: Int,
            override var isSelected: Boolean
        ) : Mix(
            4, rootGroup = context.getString(R.string.caloTitle_soup), icon = R.drawable.ic_soup_white
        )

        @Keep
        data class Dessert(
            override val context: Context,
            override val id: Int,
            override var isSelected: Boolean
        ) : Mix(
            5, rootGroup = context.getString(R.string.caloTitle_dessert), icon = R.drawable.ic_desset_white
        )

        @Keep
        data class Drink(
            override val context: Context,
            override val id: Int,
            override var isSelected: Boolean
        ) : Mix(
            6, rootGroup = context.getString(R.string.caloTitle_drink), icon = R.drawable.ic_drink_white
        )

        companion object {
            /**
             * The Mix of a root group name (see GroupFoodSelectedFactory), or null for any other name.
             */
            @JvmStatic
            fun createMix(context: Context, position: Int, rootGroup: String, selected: Boolean): Mix? =
                GroupFoodSelectedFactory.createMix(context, position, rootGroup, selected)
        }

    }

}
