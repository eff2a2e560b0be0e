/*
 * Shows a full-width drop-down popup below an anchor layout, listing the given topics vertically
 * through a FoodAdapter. Tapping an item passes that topic to onClickTopics. The click handler
 * here does not dismiss the popup. The latest popup stays in popupWindow until that same popup is
 * dismissed.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FoodAdapter
import app.adapter.Orientation
import app.ui.binding.RecyclerContainerBinding
import androidx.databinding.DataBindingUtil
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected.Mix as Topic
import app.ui.helpers.hideView

object TopicPopup {

    var popupWindow: PopupWindow? = null

    init {
        // Reads the current popup's showing state once when the object is loaded.
        popupWindow?.isShowing
    }

    fun show(
        anchorView: LinearLayout,
        listTopic: List<Topic>,
        onClickTopics: ((Topic) -> Unit)?
    ) {
        val context = anchorView.context
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // The view is inflated with no parent and without attaching, because the PopupWindow
        // created below holds it.
        val popupBinding = DataBindingUtil.inflate<RecyclerContainerBinding>(inflater, R.layout.choose_topic_food_popup, null, false)

        val adapter = FoodAdapter(anchorView.context, Orientation.VERTICAL)
        adapter.setItems(listTopic)

        popupBinding.list.adapter = adapter
        popupBinding.list.layoutManager = LinearLayoutManager(anchorView.context)
        // The layout's create-new control is hidden, so only the topic list is shown.
        popupBinding.createNew.hideView()
        val popupView: View = popupBinding.root


        popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.isOutsideTouchable = true

        // The handler is attached after the popup exists but before it is shown, so the first tap
        // is already routed to onClickTopics.
        adapter.onItemClick = { topic ->
            onClickTopics?.invoke(topic)
        }


        val shownWindow = popupWindow
        // The field is cleared only if it still holds this window, so dismissing an older popup
        // keeps the reference to a newer one.
        shownWindow?.setOnDismissListener { if (popupWindow === shownWindow) popupWindow = null }
        // No offset is given, so the popup appears directly below the anchor, without the margin
        // NumberPickerPopup adds.
        popupWindow?.showAsDropDown(anchorView)

    }


}
