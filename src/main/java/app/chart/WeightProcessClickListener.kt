/*
 * Runs one action per click, chosen by the actionId fixed at construction, so a single listener
 * class can serve several buttons on the weight chart screen. Ids 0, 2 and 5 to 8, and any id not
 * listed, post a WeightEvent to the fragment's view model. Id 1 goes back through the activity's
 * back dispatcher, and ids 3 and 4 check premium status first.
 */
package app.chart

import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import com.core.adslib.sdk.nonecopy.AdsUtils

class WeightProcessClickListener (private val fragment: WeightProcessFragment, private val actionId:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
            when (actionId) {
                // In WeightProcessViewModel this event raises the monthly offset by one; it does
                // not reload anything.
                0->fragment.viewModel.onEvent(
                    WeightEvent.RefreshEvent
                )
                1->fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                2->fragment.viewModel.onEvent(
                    WeightEvent.ChangeMode(
                        WeightEvent.ChangeMode.DailyTab
                    ))
                // Weekly and monthly tabs are premium-only; others are sent to MainActivity
                3->if (AdsUtils.isPremium(fragment.requireContext())) {
                    fragment.viewModel.onEvent(
                        WeightEvent.ChangeMode(WeightEvent.ChangeMode.WeeklyTab)
                    )
                } else {
                    // The cast requires the fragment to be hosted by MainActivity; any other host
                    // throws ClassCastException.
                    MainActivity.navigateWithTheme(
                        fragment.requireActivity() as MainActivity
                    )
                }
                4->if (AdsUtils.isPremium(fragment.requireContext())) {
                    fragment.viewModel.onEvent(
                        WeightEvent.ChangeMode(
                            WeightEvent.ChangeMode.MonthlyTab
                        )
                    )
                } else {
                    MainActivity.navigateWithTheme(
                        fragment.requireActivity() as MainActivity
                    )
                }
                // In WeightProcessViewModel, ids 5 and 6 step the daily offset down and up, ids 7
                // and 8 do the same to the weekly offset, and the fallback lowers the monthly
                // offset.
                5-> fragment.viewModel.onEvent(WeightEvent.OpenWeightPicker)
                6-> fragment.viewModel.onEvent(WeightEvent.OpenGoalEditor)
                7-> fragment.viewModel.onEvent(WeightEvent.OpenUnitSettings)
                8-> fragment.viewModel.onEvent(WeightEvent.OpenReminder)
                else->fragment.viewModel.onEvent(WeightEvent.OpenPremium)
            }
    }
}
