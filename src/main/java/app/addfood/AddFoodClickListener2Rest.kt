// The cases of the R8 merge AddFoodClickListener2 (package app.addfood) that stay out of the build: 3, the
// meal popup (LanmeTixPopupBinding, LanmeTixOption, PopupHolder, BindingInflater are nowhere in the build),
// and the else branch, the scan entry (AnalyticsLogger, CompatUtils.scanAiCount, navigateSafe and the
// screen's sharedViewModel are nowhere). They go back into the when of AddFoodClickListener2.onClick
// when those come in (see the README).
package app.addfood

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import app.analytics.AnalyticsLogger
import app.evlalix.LanmeTixOption
import app.evlalix.PopupHolder
import app.tutorial.AddFoodEvents
import app.tutorial.SetTutorialAddFood
import app.ui.binding.BindingInflater
import app.ui.binding.LanmeTixPopupBinding
import app.ui.helpers.DpConverter
import app.ui.helpers.defaultNavOptions
import app.ui.helpers.hideView
import app.ui.helpers.navigateSafe
import app.ui.helpers.showView
import app.util.compat.CompatUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk

/**
 * The cases of [AddFoodClickListener2] that stay out of the build (see the head of this file).
 */
class AddFoodClickListener2Rest(
    private val fragment: AddFoodFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            3 -> {
                if (fragment.dishViewModel.isTutorialShowing()) {
                    fragment.dishViewModel.onTutorialEvent(SetTutorialAddFood(AddFoodEvents))
                }
                // Throws NullPointerException if action 3 is clicked without a view.
                val anchorView = v!!
                val currentMode = fragment.lanmeTix
                val modes = fragment.selectedFoods
                // Action 0 of AddFoodLambda casts its argument to LanmeTix and posts
                // SetMealSelected.
                val onModeChange = AddFoodLambda(fragment, 0)

                val context = anchorView.context
                val inflater = context.getSystemService("layout_inflater") as LayoutInflater
                val inflate = BindingInflater.inflate(2131558446, inflater, null) as LanmeTixPopupBinding
                var hasBreakfast = false
                var hasBreakfastSnack = false
                var hasLunch = false
                var hasAfternoonSnack = false
                var hasDinner = false
                var hasEveningSnack = false
                // Only the meal modes present in the list are offered in the popup.
                for (mode in modes) {
                    when (mode) {
                        is LanmeTix.Breakfast -> hasBreakfast = true
                        is LanmeTix.BreakfastSnack -> hasBreakfastSnack = true
                        is LanmeTix.Lunch -> hasLunch = true
                        is LanmeTix.AfternoonSnack -> hasAfternoonSnack = true
                        is LanmeTix.Dinner -> hasDinner = true
                        is LanmeTix.EveningSnack -> hasEveningSnack = true
                    }
                }
                // Each label and its background are shown or hidden together, so a hidden row
                // leaves no clickable background behind. If the list is empty, every row is
                // hidden.
                if (hasBreakfast) {
                    showView(inflate.breakfast)
                    showView(inflate.bgBreakfast)
                } else {
                    hideView(inflate.breakfast)
                    hideView(inflate.bgBreakfast)
                }
                if (hasBreakfastSnack) {
                    showView(inflate.breakfastSnack)
                    showView(inflate.bgBreakfastSnack)
                } else {
                    hideView(inflate.breakfastSnack)
                    hideView(inflate.bgBreakfastSnack)
                }
                if (hasLunch) {
                    showView(inflate.lunch)
                    showView(inflate.bgLunch)
                } else {
                    hideView(inflate.lunch)
                    hideView(inflate.bgLunch)
                }
                if (hasAfternoonSnack) {
                    showView(inflate.afternoonSnack)
                    showView(inflate.bgAfternoonSnack)
                } else {
                    hideView(inflate.afternoonSnack)
                    hideView(inflate.bgAfternoonSnack)
                }
                if (hasDinner) {
                    showView(inflate.dinner)
                    showView(inflate.bgDinner)
                } else {
                    hideView(inflate.dinner)
                    hideView(inflate.bgDinner)
                }
                if (hasEveningSnack) {
                    showView(inflate.eveningSnack)
                    showView(inflate.bgEveningSnack)
                } else {
                    hideView(inflate.eveningSnack)
                    hideView(inflate.bgEveningSnack)
                }
                val selectedColor = Color.parseColor("#ECF4EB")
                // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                val defaultColor = -1
                // Highlight the currently selected meal mode.
                when (currentMode) {
                    is LanmeTix.Breakfast -> {
                        inflate.bgBreakfast.setBackgroundColor(selectedColor)
                        inflate.bgBreakfastSnack.setBackgroundColor(defaultColor)
                        inflate.bgLunch.setBackgroundColor(defaultColor)
                        inflate.bgAfternoonSnack.setBackgroundColor(defaultColor)
                        inflate.bgDinner.setBackgroundColor(defaultColor)
                        inflate.bgEveningSnack.setBackgroundColor(defaultColor)
                    }
                    is LanmeTix.BreakfastSnack -> {
                        inflate.bgBreakfast.setBackgroundColor(defaultColor)
                        inflate.bgBreakfastSnack.setBackgroundColor(selectedColor)
                        inflate.bgLunch.setBackgroundColor(defaultColor)
                        inflate.bgAfternoonSnack.setBackgroundColor(defaultColor)
                        inflate.bgDinner.setBackgroundColor(defaultColor)
                        inflate.bgEveningSnack.setBackgroundColor(defaultColor)
                    }
                    is LanmeTix.Lunch -> {
                        inflate.bgBreakfast.setBackgroundColor(defaultColor)
                        inflate.bgBreakfastSnack.setBackgroundColor(defaultColor)
                        inflate.bgLunch.setBackgroundColor(selectedColor)
                        inflate.bgAfternoonSnack.setBackgroundColor(defaultColor)
                        inflate.bgDinner.setBackgroundColor(defaultColor)
                        inflate.bgEveningSnack.setBackgroundColor(defaultColor)
                    }
                    is LanmeTix.AfternoonSnack -> {
                        inflate.bgBreakfast.setBackgroundColor(defaultColor)
                        inflate.bgBreakfastSnack.setBackgroundColor(defaultColor)
                        inflate.bgLunch.setBackgroundColor(defaultColor)
                        inflate.bgAfternoonSnack.setBackgroundColor(selectedColor)
                        inflate.bgDinner.setBackgroundColor(defaultColor)
                        inflate.bgEveningSnack.setBackgroundColor(defaultColor)
                    }
                    is LanmeTix.Dinner -> {
                        inflate.bgBreakfast.setBackgroundColor(defaultColor)
                        inflate.bgBreakfastSnack.setBackgroundColor(defaultColor)
                        inflate.bgLunch.setBackgroundColor(defaultColor)
                        inflate.bgAfternoonSnack.setBackgroundColor(defaultColor)
                        inflate.bgDinner.setBackgroundColor(selectedColor)
                        inflate.bgEveningSnack.setBackgroundColor(defaultColor)
                    }
                    is LanmeTix.EveningSnack -> {
                        inflate.bgBreakfast.setBackgroundColor(defaultColor)
                        inflate.bgBreakfastSnack.setBackgroundColor(defaultColor)
                        inflate.bgLunch.setBackgroundColor(defaultColor)
                        inflate.bgAfternoonSnack.setBackgroundColor(defaultColor)
                        inflate.bgDinner.setBackgroundColor(defaultColor)
                        inflate.bgEveningSnack.setBackgroundColor(selectedColor)
                    }
                }
                // Integer maths. For example, a 200 px anchor at density 2 gives 100 - 32 = 68 px.
                // An anchor narrower than 32 dp gives a negative offset.
                val xOffset = (anchorView.width / 2) - DpConverter.dpToPx(context, 16)
                val yOffset = DpConverter.dpToPx(context, 8)
                // -2 is WRAP_CONTENT for both sizes. The focusable flag lets the popup take
                // touches and the back key.
                val window = PopupWindow(inflate.root, -2, -2, true)
                window.elevation = 24.0f
                // A touch outside the popup dismisses it.
                window.isOutsideTouchable = true
                // Indices 0 to 5 follow the row order from breakfast to evening snack. Keep them
                // aligned if rows are added or reordered.
                inflate.bgBreakfast.setOnClickListener(LanmeTixOption(onModeChange, window, 0))
                inflate.bgBreakfastSnack.setOnClickListener(LanmeTixOption(onModeChange, window, 1))
                inflate.bgLunch.setOnClickListener(LanmeTixOption(onModeChange, window, 2))
                inflate.bgAfternoonSnack.setOnClickListener(LanmeTixOption(onModeChange, window, 3))
                inflate.bgDinner.setOnClickListener(LanmeTixOption(onModeChange, window, 4))
                inflate.bgEveningSnack.setOnClickListener(LanmeTixOption(onModeChange, window, 5))
                // The holder is overwritten before showing, so it always refers to the newest
                // popup. An earlier popup is not dismissed here.
                PopupHolder.currentPopup = window
                window.showAsDropDown(anchorView, xOffset, yOffset)
            }
            else -> {
                if (fragment.dishViewModel.isTutorialShowing()) {
                    fragment.dishViewModel.onTutorialEvent(SetTutorialAddFood(AddFoodEvents))
                }
                // Logged before the premium check, so premium clicks are counted too.
                AnalyticsLogger.logEvent(bundleOf("scan_ai_from" to "toolbar_add_food"), "scan_ai_click")
                if (!AdsUtils.isPremium(fragment.requireContext())) {
                    val cachedCount = CompatUtils.scanAiCount
                    val scanCount: Int
                    // The count is loaded lazily from Hawk, defaulting to 0, and cached in
                    // CompatUtils. Later clicks read the cache and do not see Hawk changes. This
                    // click does not increment the count.
                    if (cachedCount == null) {
                        CompatUtils.scanAiCount = Hawk.get("COUNT_SCAN_AI_FOOD", 0)
                        scanCount = Hawk.get("COUNT_SCAN_AI_FOOD", 0)
                    } else {
                        scanCount = cachedCount
                    }
                    val config = fragment.sharedViewModel.flowConfig.value as FlowConfig?
                    var result = 1
                    if (config != null) {
                        val iapConfig = config.iapConfig
                        if (iapConfig != null) {
                            result = iapConfig.iap_count_subs_screen
                        }
                    }
                    // For example, with a threshold of 3, a count of 2 navigates to the scan
                    // destination, while a count of 3 or more goes through navigateWithTheme.
                    if (scanCount >= result) {
                        // Throws ClassCastException if the host activity is not MainActivity.
                        MainActivity.navigateWithTheme(fragment.requireActivity() as MainActivity)
                    } else {
                        navigateSafe(fragment, 2131363034, null, defaultNavOptions)
                    }
                } else {
                    // Premium users skip the count check entirely.
                    navigateSafe(fragment, 2131363034, null, defaultNavOptions)
                }
            }
        }
    }
}
