package app.main

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.calorie.tracking.StepEvent
import app.ui.helpers.hideView as gone
import app.ui.helpers.showView as visible
import app.ui.text.setTypefaceAndColor
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.core.adslib.sdk.nonecopy.AdsUtils
import kotlinx.coroutines.launch

/**
 * `owner` must match `kind`: 0 is MainActivity, 1 is OnboardFragment, 2 is CreateFoodFragment, and
 * any other kind is OnboardStyle2Fragment. A mismatched pair throws ClassCastException.
 */
class NavDestinationHandler(val owner: Any, val kind: Int) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Every branch that reads `i` assigns it first. Kinds 0 and 2 never read it.
        var i = 4
        when (kind) {
            0 -> {
                (this.owner as MainActivity).apply {
                    // Each tab highlights its own icon and label in green with the second font,
                    // and resets the other two to grey. Any other destination hides the bottom
                    // bar.
                    when(destination.id){
                        R.id.fragment_main->{
                            binding.bnv.visible()
                            binding.ivProfile.setImageResource(2131231723)
                            binding.tvProfile.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296266), "#AEAEAE")
                            binding.ivStats.setImageResource(2131231803)
                            binding.tvStats.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296266), "#AEAEAE")
                            binding.ivMain.setImageResource(2131231711)
                            binding.tvMain.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296259), "#46913C")
                        }
                        R.id.fragment_profile->{
                            binding.bnv.visible()
                            binding.ivProfile.setImageResource(2131231724)
                            binding.tvProfile.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296259), "#46913C")
                            binding.ivStats.setImageResource(2131231803)
                            binding.tvStats.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296266), "#AEAEAE")
                            binding.ivMain.setImageResource(2131231710)
                            binding.tvMain.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296266), "#AEAEAE")
                        }
                        R.id.fragment_stats->{
                            binding.bnv.visible()
                            binding.ivProfile.setImageResource(2131231723)
                            binding.tvProfile.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296266), "#AEAEAE")
                            binding.ivStats.setImageResource(2131231804)
                            binding.tvStats.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296259), "#46913C")
                            binding.ivMain.setImageResource(2131231710)
                            binding.tvMain.setTypefaceAndColor(
                                ResourcesCompat.getFont(this, 2131296266), "#AEAEAE")
                        }
                        else->{
                            binding.bnv.gone()
                        }

                    }
                    // The listed destinations always hide the banner, and premium users never see
                    // it. For other users it is shown only when the remote
                    // iap_show_features_dialog flag is true; otherwise it keeps its previous
                    // visibility.
                    when (destination.id) {
                        2131362245,
                        2131362468,
                        2131362407,
                        2131362408,
                        2131362409,
                        2131362410,
                        2131362411,
                        2131362412,
                        2131363034,
                        2131363035,
                        2131363036,
                        -> binding.layoutBannerIap.gone()
                        else -> {
                            if (AdsUtils.isPremium(this).not()) {
                                if (iapViewModel.configHolder.configFlow.value?.iapConfig?.iap_show_features_dialog == true) binding.layoutBannerIap.visible()
                            } else binding.layoutBannerIap.gone()
                        }
                    }
                }
            }

            1 -> {
                // Only these eight destinations map to steps 1 to 8. Any other destination returns
                // without sending an event.
                when (destination.id) {
                    2131362872 -> i = 1
                    2131362874 -> i = 2
                    2131362876 -> i = 3
                    2131362878 -> i = 4
                    2131362880 -> i = 5
                    2131362882 -> i = 6
                    2131362884 -> i = 7
                    2131362886 -> i = 8
                    else -> return
                }
                val viewModel = (this.owner as OnboardFragment).viewModel
                val event = StepEvent(i)
                viewModel.viewModelScope.launch {
                    viewModel.handleProfileEvent(event)
                }
            }

            2 -> {
                (this.owner as CreateFoodFragment).apply {
                    // Destinations other than the two recipe builder screens leave the title
                    // unchanged.
                    when(destination.id){
                        R.id.fragment_recipe_builder_1->{
                            binding.tvTitle.setText(2132018042)
                        }
                        R.id.fragment_recipe_builder_2->{
                            binding.tvTitle.setText(2132017861)
                        }

                    }
                }
            }

        }
    }
}
