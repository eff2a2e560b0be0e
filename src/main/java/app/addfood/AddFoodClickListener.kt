/*
 * Handles clicks in AddFoodFragment, with the constructor's type choosing the action. Type 0
 * inflates the search-mode popup, checks that its searchRoot and cameraRoot views exist, then
 * shows it as a PopupWindow as wide as layoutAutoResize and stores it in PopupRegistry. Any other
 * type selects the searchToBack transition on the binding's MotionLayout. Both branches first send
 * SetTutorialAddFood when the dish view model's tutorial is active.
 */
package app.addfood

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout

import app.evlalix.PopupRegistry
import app.tutorial.AddFoodEvents
import app.tutorial.SetTutorialAddFood
import app.ui.helpers.DpConverter
import app.util.AddFoodBinding

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

/**
 * OnClickListener для AddFoodFragment, действие выбирается по type
 */
class AddFoodClickListener(
    private val fragment: AddFoodFragment,
    private val binding: AddFoodBinding,
    private val type: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
                }
                val buttonLayout: View = binding.layoutAutoResize
                val popupView = buttonLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupContent = popupView.inflate(R.layout.search_mode_popup, null)
                
                // missingId always holds the ID of the next view to check, so a failed lookup
                // throws a message naming exactly that view.
                var missingId = R.id.searchRoot
                val searchRoot = popupContent.findViewById<TextView>(R.id.searchRoot)
                if (searchRoot != null) {
                    missingId = R.id.cameraRoot
                    if (popupContent.findViewById<LinearLayout>(R.id.cameraRoot) != null) {
                        val layout = popupContent as ConstraintLayout
                        val popupBinding = SearchModePopupBinding(layout, searchRoot)

                        // Measuring with UNSPECIFIED specs before the window exists gives the
                        // layout's natural height, which the offset below needs.
                        layout.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val popupHeight = layout.measuredHeight
                        val popupWidth = buttonLayout.width

                        // The last argument makes the window focusable; its width follows the
                        // anchor and its height wraps the content.
                        val popupWindow = PopupWindow(
                            layout,
                            popupWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        ).apply {
                            elevation = 24f
                            isOutsideTouchable = true
                        }

                        searchRoot.setOnClickListener {
                            popupWindow.dismiss()
                        }

                        // Stored in the shared PopupRegistry field, replacing any window it held
                        // before.
                        PopupRegistry.popupWindow = popupWindow
                        // Popup показывается над layoutAutoResize
                        val yOffset = -(DpConverter.dpToPx(16) + (buttonLayout.height + popupHeight))
                        // showAsDropDown places the popup under the anchor's bottom edge, so
                        // subtracting the anchor height, the popup height and a 16 dp gap lifts it
                        // above. For example, an anchor of 120 px, a popup of 300 px and a
                        // dpToPx(16) of 32 give a yOffset of -452.
                        popupWindow.showAsDropDown(buttonLayout, 0, yOffset)
                        return
                    }
                }
                // Reached only when one of the two required views is missing.
                val resourceName = popupContent.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
                }
                // The cast throws if motionLayout is not a MotionLayout.
                val layout = binding.motionLayout as MotionLayout
                layout.setTransition(R.id.searchToBack)
            }
        }
    }
}
