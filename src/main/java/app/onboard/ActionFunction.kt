/*
 * Pairs a target object with an integer id so that one zero-argument function can perform any of
 * several UI actions. These actions read fragment arguments, show a toast, trigger back
 * navigation, reach a fragment's grandparent, return AppOpenManager.getAdResumed(), build an
 * adapter, or open a help page. invoke() casts target to whatever type the chosen branch expects,
 * so a mismatched pair throws ClassCastException. Branches that only cause effects return Unit,
 * and the others return the value they looked up.
 */
package app.onboard

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment
import android.content.Context
import app.common.MealRows as EDIT_FOOD
import app.selection.ui.SelectedFoodAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import android.widget.Toast
import app.ui.helpers.openUrl
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMY2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWMYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWY2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading.ScanLoadingFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment
import com.core.adslib.sdk.openbeta.AppOpenManager
import toast.ToastHolder

/**
 * Runs one of several small actions, picked by [id], against [target].
 */
class ActionFunction(val target: Any, val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (id) {
            // requireArguments() throws IllegalStateException when the fragment has no arguments
            // bundle, while a missing KEY_URL entry simply yields null.
            0 -> (target as ScanLoadingFragment).requireArguments().getString("KEY_URL")
            // Returns the Food parcel stored under KEY_FOOD, or null when the key is absent.
            1 -> (target as ScanResultFragment).requireArguments().getParcelable<Food>("KEY_FOOD")
            2 -> {
                val context = target as Context
                // Only one toast is shown at a time: the previous one is cancelled first.
                ToastHolder.current?.cancel()
                ToastHolder.current = null
                // The message is passed as a resource id. The new toast is stored in
                // ToastHolder.current before show(), so the next invocation of id 2 can cancel it.
                val toast = Toast.makeText(context, 2132017842, Toast.LENGTH_SHORT)
                ToastHolder.current = toast
                toast?.show()
                Unit
            }
            // Ids 3 and 4 route through the activity's back dispatcher. Enabled
            // OnBackPressedCallbacks handle it first, and otherwise the activity's default back
            // behaviour runs.
            3 -> {
                (target as StartingHeightFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            4 -> {
                (target as StartingWeightFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            // Ids 5, 6, 7 and 9 return the fragment two levels up. requireParentFragment() throws
            // IllegalStateException if either level has no parent fragment. When arms match by
            // value, so listing 9 before 6 changes nothing.
            5 -> (target as Onboard1Fragment).requireParentFragment().requireParentFragment()
            9 -> (target as CreateFoodOptionFragment).requireParentFragment().requireParentFragment()
            6 -> (target as Onboard2Fragment).requireParentFragment().requireParentFragment()
            7 -> (target as Onboard3Fragment).requireParentFragment().requireParentFragment()
            11 -> (target as AppOpenManager).getAdResumed()
            18 -> {
                // Builds the adapter from the edit fragment's context and the MealRows value
                // imported as EDIT_FOOD.
                val context = (target as EditFoodFragment).requireContext()
                SelectedFoodAdapter(context, EDIT_FOOD)
            }
            // Ids 26 to 28 and the else branch open the same help page and differ only in which
            // fragment supplies the context.
            26 -> {
                val context = (target as IapPacketMY2Fragment).requireContext()
                openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
            27 -> {
                val context = (target as IapPacketMYFragment).requireContext()
                openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
            28 -> {
                val context = (target as IapPacketWMYFragment).requireContext()
                openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
            else -> {
                // Every id not listed above lands here, for example 8, 10, 12 to 17, 19 to 25,
                // anything above 28 or any negative id. Each of them requires target to be an
                // IapPacketWY2Fragment.
                val context = (target as IapPacketWY2Fragment).requireContext()
                openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
        }
    }
}
