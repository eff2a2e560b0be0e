/*
 * Groupie row for one UserActivity. It draws the title, description and icon, and when selected it
 * adds a green border and a second description. Diffing treats rows with the same id as the same
 * item, and treats them as changed only when isSelected differs.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_8.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import databinding.UserActivityItemBinding
import extensions.hide
import extensions.show

class UserActivityItem(
    private val context: Context,
    val userActivity: UserActivity,
    private val isSelected: Boolean
) : BindableItem<UserActivityItemBinding>() {

    /**
     * Only the id and the selection flag count as content. A row whose title changes but keeps its
     * id and flag is not rebound by a diff.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return ((other as? UserActivityItem)?.userActivity?.id == userActivity.id) &&
            isSelected == (other as UserActivityItem).isSelected
    }

    /**
     * Rows are matched across updates by userActivity.id alone.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return ((other as? UserActivityItem)?.userActivity?.id == userActivity.id)
    }


    override fun bind(viewBinding: UserActivityItemBinding, position: Int) {
        val bg = viewBinding.bg
        val bgDescription = viewBinding.bgDescription

        val color = if (isSelected) {
            "#267E33"
        } else {
            "#FFFFFF"
        }
        // The border is green when selected and white otherwise.
        bg.strokeColor = Color.parseColor(color)

        viewBinding.title.text = userActivity.getTitle(context)
        viewBinding.description.text = userActivity.getDescription(context)
        // With a null icon, a recycled row clears the image from its previous item.
        userActivity.icon?.let {
            viewBinding.ic.setImageResource(it)
        } ?: viewBinding.ic.setImageDrawable(null)

        // description2 is only set while selected. When not selected, its container is hidden and
        // its text is left as it was.
        if (isSelected) {
            bgDescription.show()
            viewBinding.description2.text = userActivity.getDescription2(context)
        } else {
            bgDescription.hide()
        }
    }

    override fun getLayout() = R.layout.item_user_activity_select

    override fun initializeViewBinding(view: View): UserActivityItemBinding {
        return UserActivityItemBinding.bind(view)
    }
}
