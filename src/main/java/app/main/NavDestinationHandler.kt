/*
 * Reacts to destination changes for four kinds of owner, chosen by kind. Kind 0 serves the main
 * activity, 1 the first onboarding fragment, 2 the create-food fragment, and any other kind the
 * second onboarding style. Kind 0 restyles the bottom bar and toggles the IAP banner. Kind 2
 * retitles the screen. Kind 1 and the fallback turn the destination id into a step number and pass
 * it to the owner's view model. The owner is cast on every callback, so it must match its kind or
 * the cast throws.
 */
package app.main

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.calorie.tracking.StepEvent
import app.profile.OnboardAnimatorListener
import app.profile.Step
import app.ui.helpers.hideView as gone
import app.ui.helpers.showView as visible
import app.ui.text.setTypefaceAndColor
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import com.core.adslib.sdk.nonecopy.AdsUtils
import kotlinx.coroutines.launch

class NavDestinationHandler(val owner: Any, val kind: Int) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Step number for the onboarding kinds. Each matched destination overwrites this default,
        // and unmatched ones return before anything is sent.
        var i = 4
        when (kind) {
            0 -> {
                (this.owner as MainActivity).apply {
                    // Each of the three tab destinations shows the bottom bar and highlights its
                    // own tab. That tab's icon changes and its label takes one font with
                    // "#46913C". The other two take another font with "#AEAEAE". Any other
                    // destination hides the bar.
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
                    // Destinations listed here always hide the IAP banner. Elsewhere premium users
                    // have it hidden. For non-premium users it is shown only when the loaded IAP
                    // config sets iap_show_features_dialog. A null config or a false flag leaves
                    // its visibility unchanged.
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
                // Eight destinations map to steps 1 to 8 in listed order. Example: the fourth id
                // yields StepEvent(4). Any other id returns without sending.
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
                // The step is handled in a coroutine on the onboarding view model's scope, not
                // inline in the callback.
                viewModel.viewModelScope.launch {
                    viewModel.handleProfileEvent(event)
                }
            }

            2 -> {
                (this.owner as CreateFoodFragment).apply {
                    // Only the two recipe-builder destinations set a title; other destinations
                    // leave the current one.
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

            else -> {
                val fragment = this.owner as OnboardStyle2Fragment
                fragment.apply {
                    // Five intro destinations each change the fade and text and set steps 10 to
                    // 14. Nine more ids map to steps 1 to 9. Every matched case sends Step(i)
                    // after the when, and unmatched ones return without sending.
                    when (destination.id) {
                        2131362867 -> {
                            animateAlpha()
                            binding.taiGet.text = getString(2132017289)
                            i = 10
                        }

                        2131362868 -> {
                            // The fade starts from startAlpha. Any running fade animator is
                            // cancelled first, so only the new one drives fadeView's alpha up to
                            // 1.
                            val startValue = startAlpha
                            alphaAnimator?.cancel()


                            // Duration is the platform's medium animation time. Each frame goes to
                            // OnboardAnimatorListener with code 3.
                            alphaAnimator = ObjectAnimator.ofFloat(binding.fadeView, "alpha", startValue, 1f).apply {
                                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                                addUpdateListener(OnboardAnimatorListener(fragment, 3))
                                start()
                            }


                            binding.taiGet.text = getString(2132017802)
                            i = 11
                        }

                        2131362869 -> {
                            animateAlpha()
                            val endValue = endAlpha
                            // Replaces any running progress animator, fading layoutProgress from
                            // endAlpha down to 0. Frames report to the listener with code 0.
                            objectAnimator?.cancel()


                            objectAnimator = ObjectAnimator.ofFloat(binding.layoutProgress, "alpha", endValue, 0f).apply {
                                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                                addUpdateListener(OnboardAnimatorListener(fragment, 0))
                                start()
                            }

                            binding.taiGet.text = getString(2132017289)
                            // This destination sets a background resource on the root, and the
                            // destination that sets step 14 resets it to transparent.
                            binding.root.setBackgroundResource(2131100588)
                            i = 12
                        }

                        // This destination only sets step 13, with no animation or text change.
                        2131362870 -> i = 13

                        2131362871 -> {
                            val endValue = endAlpha
                            objectAnimator?.cancel()


                            // Fades layoutProgress back up to full opacity from endAlpha, again
                            // replacing any running progress animator. Frames report with code 2.
                            objectAnimator = ObjectAnimator.ofFloat(binding.layoutProgress, "alpha", endValue, 1f).apply {
                                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                                addUpdateListener(OnboardAnimatorListener(fragment, 2))
                                start()
                            }


                            binding.taiGet.text = getString(2132017862)
                            binding.root.setBackgroundResource(android.R.color.transparent)
                            i = 14
                        }

                        2131362873 -> i = 1
                        2131362875 -> i = 2
                        2131362877 -> i = 3
                        2131362879 -> i = 4
                        2131362881 -> i = 5
                        2131362883 -> i = 6
                        2131362885 -> i = 7
                        2131362887 -> i = 8
                        2131362888 -> i = 9
                        else -> return
                    }
                    // Sent directly on the calling thread, unlike kind 1, which launches a
                    // coroutine.
                    viewModel.send(Step(i))
                }
            }


        }
    }
}
