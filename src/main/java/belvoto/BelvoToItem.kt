/*
 * Presents one UserBelvoTo as a list row in the calories_mode layout on top of BindingAdapter.
 * inflateBinding gathers the row's five child views into a CaloriesModeBinding, and bindView fills
 * that binding from the entity and the selected flag. isItemSame matches rows by entity id, while
 * isContentSame also requires equal selection, so a selection change counts as a content change of
 * the same item.
 */
package belvoto

import items.CaloriesDailyConverters
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import databinding.CaloriesModeBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import androidx.viewbinding.ViewBinding as RootBinding
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.google.android.material.card.MaterialCardView
import ui.binding.BindingAdapter

class BelvoToItem(
    val context: Context,
    val userBelvoTo: UserBelvoTo,
    val selected: Boolean
) : BindingAdapter() {

    override val layout: Int
        get() = R.layout.calories_mode

    override fun isItemSame(other: CaloriesDailyConverters): Boolean {
        if (other is BelvoToItem) {
            val belvoTo = other.userBelvoTo
            // Rows are the same item when both are BelvoToItem with equal ids; a row of any other
            // type is never the same.
            return belvoTo != null && userBelvoTo.id == belvoTo.id
        }

        return false
    }

    override fun isContentSame(other: CaloriesDailyConverters): Boolean {
        if (other is BelvoToItem) {
            val belvoTo = other.userBelvoTo
            // Title, icon and description are not compared; only id and selection decide.
            if (belvoTo != null
                && userBelvoTo.id == belvoTo.id
                && this.selected == other.selected
            ) {
                return true
            }
            return false
        }

        return false
    }

    override fun bindView(binding: RootBinding) {
        (binding as CaloriesModeBinding).apply {
            // A green stroke marks the selected card; unselected cards get a white stroke.
            cardContainer.strokeColor =
                Color.parseColor(if (selected) "#267E33" else "#FFFFFF")

            tvTitle.text = userBelvoTo.getTitle(context)
            // When the mode has no icon, the image view is cleared.
            userBelvoTo.icon?.let {
                imgIcon.setImageResource(it)
            } ?: imgIcon.setImageDrawable(null)

            // The description card is shown and filled only when selected; hiding it leaves the
            // tvDesc text as it was.
            if (selected) {
                bgDescription.showView()
                tvDesc.text = userBelvoTo.getDescription(context)
            } else {
                bgDescription.hideView()
            }
        }
    }

    override fun inflateBinding(view: View): RootBinding {
        // Look up every child view; the id of the first missing one is reported
        var id = R.id.cardContainer
        val cardContainer = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
        if (cardContainer != null) {
            id = R.id.bgDescription
            val bgDescription = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
            if (bgDescription != null) {
                id = R.id.tvDesc
                val tvDesc = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (tvDesc != null) {
                    id = R.id.imgIcon
                    val imgIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (imgIcon != null) {
                        id = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (tvTitle != null) {
                            // The root view must be a LinearLayout, or the cast throws
                            // ClassCastException.
                            return CaloriesModeBinding(
                                view as LinearLayout,
                                cardContainer,
                                bgDescription,
                                tvDesc,
                                imgIcon,
                                tvTitle
                            )
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
