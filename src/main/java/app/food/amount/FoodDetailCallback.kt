/*
 * Works as a one-argument function for the food detail screen, chosen by i. Index 0 turns a picked
 * popup entry into a ChangeNumber event. Any other index leaves the screen and clears the pending
 * food.
 */
package app.food.amount

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import app.viewdrag.ViewDragCallback as Analytics
import app.ui.binding.AbstractFormBinding as FragmentAddFoodDetailBinding
import app.util.ViewUtils
import app.food.amount.ChangeNumber as ChangeNumberEvent

class FoodDetailCallback(val fragment: AddFoodDetailFragment, val i: Int) : (Any?)->Any {
    override fun invoke(p1: Any?): Any {
        return when(i){
            0->{
                // Only the quantity half of the pair is sent, as text: the quarter entry (0.25,
                // label) sends "0.25", and 1.0f sends "1.0".
                val selectedWeight = (p1 as Pair<Float,String>).first.toString()
                fragment.viewModel.onEvent(ChangeNumberEvent(selectedWeight))
                Unit
            }
            else->{
                Analytics.logEvent(bundleOf("click_food_action" to "back_food_detail"), "click_food")
                ViewUtils.hideKeyboard(fragment, (fragment.binding as FragmentAddFoodDetailBinding).edtNumber)
                // Cleared before popping, so nothing picked on this screen is left pending on the
                // way back.
                AddFoodFragment.pendingFood = null
                fragment.findNavController().popBackStack()
                Unit
            }
        }
    }


}
