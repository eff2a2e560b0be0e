/*
 * Renders one user activity as a Groupie card. The highlighted flag drives a green stroke and an
 * extra description block. Diffing treats rows with equal ids as the same item, and sees new
 * content only when the highlight changes.
 */
package useractivity.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import app.ui.binding.TextImageBaseBinding as ItemUserActivityBinding
import app.ui.helpers.hide
import app.ui.helpers.show
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class UserActivityItem(
    val context : Context,
    private val userActivity: UserActivity,
    private val highlighted: Boolean
) : BindableItem<ItemUserActivityBinding>() {
    override fun getLayout(): Int = R.layout.item_user_activity

    override fun bind(binding: ItemUserActivityBinding, position: Int) {
        binding.apply {
            // Highlighted cards get a green stroke, others a white one.
            bgCard.strokeColor =
                if (highlighted) Color.parseColor("#267E33") else Color.parseColor("#FFFFFF")

            tvTitle.text = userActivity.getTitle(context)
            tvDescription.text = userActivity.getDescription(context)
            // A null icon clears the image, so a recycled row does not keep the previous row's
            // icon.
            userActivity.icon?.let { icon ->
                imageView.setImageResource(icon)
            } ?: imageView.setImageDrawable(null)
            // The second description shows only when highlighted; hiding it otherwise keeps stale
            // text off recycled rows.
            bgDescription.apply {
                if (highlighted) {
                    show()
                    tv2.text = userActivity.getDescription2(context)
                } else
                    hide()
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemUserActivityBinding =
        ItemUserActivityBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
       // Another item type gives null here, which matches no non-null id.
       return ((other as? UserActivityItem)?.userActivity?.id == userActivity.id)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Title or description changes under the same id and highlight do not count as new
        // content, so such rows are not rebound.
        return ((other as? UserActivityItem)?.userActivity?.id == userActivity.id) && ((other as? UserActivityItem)?.highlighted == highlighted)
    }

}
