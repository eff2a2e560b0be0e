// Lines of NavDestinationHandler.kt (package app.main) that stay out of the build with the
// onboarding style-2 shell OnboardStyle2Fragment, which does not compile yet (see the README): the
// handler's branch for that shell (any kind other than 0, 1 and 2; only that shell creates it) and the
// imports only it uses. Put them back in place when the shell comes in.
import android.animation.ObjectAnimator
import app.profile.OnboardAnimatorListener
import app.profile.Step
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment

            else -> {
                val fragment = this.owner as OnboardStyle2Fragment
                fragment.apply {
                    // Each listed destination maps to a step from 1 to 14. Unlisted destinations
                    // return before viewModel.send, so no step is reported.
                    when (destination.id) {
                        2131362867 -> {
                            animateAlpha()
                            binding.tvTitle.text = getString(2132017289)
                            i = 10
                        }

                        2131362868 -> {
                            val startValue = startAlpha
                            // Cancelling first stops two animators from driving the same property
                            // at once. The replacement starts from the current startAlpha.
                            alphaAnimator?.cancel()


                            alphaAnimator = ObjectAnimator.ofFloat(binding.blurView, "alpha", startValue, 1f).apply {
                                // Uses the platform's medium animation duration, so all three
                                // fades run for the same length of time.
                                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                                addUpdateListener(OnboardAnimatorListener(fragment, 3))
                                start()
                            }


                            binding.tvTitle.text = getString(2132017802)
                            i = 11
                        }

                        2131362869 -> {
                            animateAlpha()
                            val endValue = endAlpha
                            // Same replacement rule for objectAnimator: the top row fades from
                            // endAlpha down to 0.
                            objectAnimator?.cancel()


                            objectAnimator = ObjectAnimator.ofFloat(binding.topRow, "alpha", endValue, 0f).apply {
                                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                                addUpdateListener(OnboardAnimatorListener(fragment, 0))
                                start()
                            }

                            binding.tvTitle.text = getString(2132017289)
                            binding.layoutContent.setBackgroundResource(2131100588)
                            i = 12
                        }

                        // Reports the step only; no views change here.
                        2131362870 -> i = 13

                        2131362871 -> {
                            val endValue = endAlpha
                            objectAnimator?.cancel()


                            // Reverses the earlier fade, bringing the top row back to full opacity
                            // and clearing the background set on the previous destination.
                            objectAnimator = ObjectAnimator.ofFloat(binding.topRow, "alpha", endValue, 1f).apply {
                                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                                addUpdateListener(OnboardAnimatorListener(fragment, 2))
                                start()
                            }


                            binding.tvTitle.text = getString(2132017862)
                            binding.layoutContent.setBackgroundResource(android.R.color.transparent)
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
                    // Reached only after a listed destination has set `i`.
                    viewModel.send(Step(i))
                }
            }


