package listener

import app.calories.ui2.ChooseDate
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import java.util.Calendar

/**
 * The date strip's listener on the home screen: a day snapped to the centre or tapped becomes the
 * home view model's selected date.
 */
class DateSelectedListener(val owner: HomeFragment) {

    fun onDateSelected(date: Calendar, position: Int) {
        owner.homeViewModel.handleEvent(ChooseDate(date.timeInMillis))
    }
}
