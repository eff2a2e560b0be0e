package removeads

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.dialog.RemoveAdsDialogFragment

/**
 * The buttons of the remove-ads dialog, told apart by index: 0 (close) and 1 (later) close the
 * dialog; 2 (update) closes it and opens the paywall.
 */
class RemoveAdsClickListener(
    private val fragment: RemoveAdsDialogFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0, 1 -> fragment.dismiss()
            else -> {
                val navController = fragment.findNavController()
                fragment.dismiss()
                navController.navigate(R.id.iapNavigation)
            }
        }
    }
}
