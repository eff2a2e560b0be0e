/*
 * Turns a callback argument into a home view model event, with the branch fixed by action. Action
 * 0 casts the argument to Water and sends RemoveWater. Any other action treats it as a Long of UTC
 * milliseconds, such as a date picker's confirmed value, and sends ChooseDate.
 */
package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import java.util.Calendar
import java.util.TimeZone

class HomeCallback(
    val fragment: HomeFragment,
    val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                fragment.homeViewModel.handleEvent(
                    RemoveWater(
                        p1 as Water
                    )
                )
                return
            }

            else -> {
                val viewModel = fragment.homeViewModel
                val it = p1
                val calendar =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.setTimeInMillis(it as Long)
                // Copies each UTC field onto a Calendar in the default time zone, so midnight UTC
                // on a day becomes midnight local time on that same calendar day rather than the
                // shifted local instant.
                val today =
                    Calendar.getInstance()
                today.set(Calendar.YEAR, calendar[Calendar.YEAR])
                today.set(Calendar.MONTH, calendar[Calendar.MONTH])
                today.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH])
                today.set(Calendar.HOUR_OF_DAY, calendar[Calendar.HOUR_OF_DAY])
                today.set(Calendar.MINUTE, calendar[Calendar.MINUTE])
                today.set(Calendar.SECOND, calendar[Calendar.SECOND])
                today.set(Calendar.MILLISECOND, calendar[Calendar.MILLISECOND])
                val todayInMilis = today.timeInMillis
                viewModel.handleEvent(ChooseDate(todayInMilis))
                return
            }
        }
    }
}
