/*
 * Applies each value from a home-screen flow to the fragment's views, with type choosing how the
 * value is cast and where it goes. Most codes cast to one type and return on null, while codes 10
 * to 15 handle null in their own ways. Code 6 and the default code cancel the ValueAnimator stored
 * on the fragment, start a new one and store it, so each emission replaces the running animation.
 * Code 12 drives the quick-add overlay through HomeFragmentAction codes 3 and 4. It builds the
 * overlay and its animation builder once and caches them on the fragment until a state other than
 * idle or quick-select clears them.
 */
package app.calories.ui2

import android.animation.ValueAnimator
import android.text.Html
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.calendar.computeItemCount
import app.calendar.scroll.ScrollToDayRunnable
import app.calendar.utils.CalendarDateUtils
import purchase.CountdownTypeFirst as CountdownActive
import purchase.CountdownTypeSecond as CountdownHidden
import app.discount.TimeCountdownState
import kotlin.NoWhenBranchMatchedException as InvalidStateException
import kotlin.math.roundToInt
import app.tracker.mealpage.AppUtils
import app.tutorial.FabState
import app.tutorial.FabStateIdle
import app.tutorial.SelectMealQuicklyState
import app.ui.binding.CalendarBaseBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import ui.overlay.AnimationSetBuilder
import ui.overlay.OverlayBuilder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.nonecopy.AdsUtils
import kotlinx.coroutines.flow.FlowCollector
import water.WaterAdapter
import water.WaterChoose
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds no state beyond its two fields. Everything it reads or replaces lives on the fragment.
 */
class HomeStateCollector(
    private val fragment: HomeFragment,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // This is an unchecked cast. A null value ends the emission without touching any
                // view, and the map goes straight to the progress bar, animated over
                // fragment.animDuration.
                val hashMap = value as HashMap<Int, Pair<Float, Int>>? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                binding.progressBar.setProgress(hashMap, fragment.animDuration)
            }
            1 -> {
                val str = value as String? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                binding.nineteenthText.text = str
            }
            2 -> {
                val str = value as String? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                binding.twentyFirstText.text = str
            }
            3 -> {
                val str = value as String? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                binding.twentiethText.text = str
            }
            4 -> {
                val intVal = value as Int? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                binding.twentyThirdText.text = fragment.getString(R.string.text_x_fasting, intVal.toString())
            }
            5 -> {
                val pair = value as Pair<*, *>? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                // Both pair parts are truncated with toInt before formatting, so 16.7 hours shows
                // as "16".
                binding.twentyFourthText.text = String.format(
                    fragment.getString(R.string.text_fasting_hours),
                    (pair.first as Number).toInt().toString(),
                    (pair.second as Number).toInt().toString()
                )
            }
            6 -> {
                val target = value as Int? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                val currentProgress = binding.seekBar.progress

                // Cancelling the stored animator first keeps two animators from driving the seek
                // bar at once. The new one starts from the bar's current progress, so an
                // interrupted animation carries on from where it stopped instead of jumping.
                fragment.progressAnimator?.cancel()
                val animator = ValueAnimator.ofInt(currentProgress, target)
                    .setDuration((fragment.homeValue.value as Number).toInt().toLong())
                animator.addUpdateListener(HomeAnimatorListener(fragment, 0))
                animator.start()
                fragment.progressAnimator = animator
            }
            7 -> {
                val list = value as List<WaterChoose>? ?: return
                (fragment.waterAdapter.value as WaterAdapter).submitList(list)
            }
            8 -> {
                val model = value as IAPModel? ?: return
                val priceSubscriptionYearly = model.priceSubscriptionYearly
                // For example, a valueSubYearlySale of 108,000,000 becomes 108 after the first
                // division and 2 after dividing by 54. The %,.0f format then rounds to a whole
                // number with grouping separators.
                val avgMonthlyCalculated = (model.valueSubYearlySale / 1000000.0) / 54

                val binding = fragment.binding as CalendarBaseBinding
                val priceText = binding.includedBinding.tvPriceDescription as TextView

                val avgMonthlyAsStr = String.format("%,.0f", avgMonthlyCalculated)
                // currency symbol: whatever in the price is not a digit, space or separator
                val avgMonthWithCurrency = Regex("[^\\d\\s,.]+").find(priceSubscriptionYearly!!)?.value ?: ""

                // Html.fromHtml lets the string resource carry markup. The yearly price and the
                // average with its symbol fill the resource's two arguments.
                priceText.text = Html.fromHtml(
                    fragment.getString(R.string.text_x_only_av_month, priceSubscriptionYearly, avgMonthlyAsStr + " " + avgMonthWithCurrency),
                    Html.FROM_HTML_MODE_COMPACT
                )
                val round = model.valueSubYearly
                // The guard avoids dividing by zero. For example, valueSubYearly 200 and
                // valueSubYearlySale 120 give a salePercent of 60, so the badge shows 40.
                if (round != 0.0) {
                    val salePercent = (model.valueSubYearlySale / round * 100).toFloat()
                    val discountText = binding.includedBinding.tvDiscountPercent as TextView
                    discountText.text = (100 - salePercent.roundToInt()).toString()
                }
            }
            9 -> {
                val pair = value as Pair<*, *>? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                // Both components are cast as nullable, so a null part clears its text.
                binding.twentySecondText.text = pair.first as CharSequence?
                binding.eighteenthText.text = pair.second as CharSequence?
            }
            10 -> {
                val str = value as String?
                val binding = fragment.binding as CalendarBaseBinding
                val weightGoal = binding.weightGoal
                // A null string hides weightGoal entirely rather than showing empty text.
                if (str == null) {
                    weightGoal.hideView()
                } else {
                    weightGoal.showView()
                    weightGoal.text = str
                }
            }
            11 -> {
                val state = value as TimeCountdownState?
                val context = fragment.requireContext()

                // Premium users never see the countdown block, even when state is null. Only the
                // non-premium path dereferences state.
                if (AdsUtils.isPremium(context)) {
                    val binding = fragment.binding as CalendarBaseBinding
                    binding.includedBinding.root
                        .hideView()
                } else {
                    val binding = fragment.binding as CalendarBaseBinding
                    val (hours, minutes, seconds) = state!!.countdownValues
                    val countdownType = state.type
                    // CountdownHidden and CountdownActive alias CountdownTypeSecond and
                    // CountdownTypeFirst. Any other type throws NoWhenBranchMatchedException,
                    // imported as InvalidStateException.
                    when (countdownType) {
                        CountdownHidden -> {
                            binding.includedBinding.root
                                .hideView()
                        }
                        CountdownActive -> {
                            binding.includedBinding.root
                                .showView()

                            val hoursText = binding.includedBinding.tvHours as TextView
                            // %02d pads each part to two digits, so 5 minutes shows as 05.
                            hoursText.text = String.format(Locale.getDefault(), "%02d", hours)

                            val minutesText = binding.includedBinding.tvMinutes as TextView
                            minutesText.text = String.format(Locale.getDefault(), "%02d", minutes)

                            val secondsText = binding.includedBinding.tvSeconds as TextView
                            secondsText.text = String.format(Locale.getDefault(), "%02d", seconds)
                        }
                        else -> throw InvalidStateException()
                    }
                }
            }
            12 -> {
                val fabState = value as FabState?

                fun invoke() {
                    when (fabState) {
                        FabStateIdle -> {
                            // Idle hands the code-3 action to showQuickAddMenu; that action starts
                            // the first controller and cancels the second.
                            fragment.showQuickAddMenu(HomeFragmentAction(fragment, 3))
                        }
                        is SelectMealQuicklyState -> {
                            val invokeAction = HomeFragmentAction(fragment, 4)

                            // When an earlier emission already built both the overlay and its
                            // animation builder, code 4 runs at once. Otherwise they are built
                            // first, so code 4 has a builder for its secondary controller.
                            if (fragment.weekViewPrimary != null && fragment.dateSelectionListenerSecondary != null) {
                                invokeAction.invoke()
                            } else {
                                val layout = FrameLayout(fragment.requireContext())
                                val layoutView = fragment.layoutInflater.inflate(R.layout.layout_quick_overlay_hint, layout)
                                // The hint text depends on the tutorial view model's current
                                // state, which is read separately from the emitted fabState.
                                val currentState = fragment.tutorialViewModel.tutorialState.value

                                if (currentState is SelectMealQuicklyState) {
                                    val htFragment: TextView = layoutView.findViewById(R.id.ht_fragment)

                                    htFragment.text = fragment.getString(
                                        if (currentState.isDisableClose) R.string.text_untill_everything_added
                                        else R.string.text_please_select_a_plan_meal
                                    )
                                }

                                val builder = OverlayBuilder()
                                builder.overlay = layoutView
                                fragment.weekViewPrimary = builder.build()

                                val duration = AnimationSetBuilder.DEFAULT_DURATION
                                val animBuilder = AnimationSetBuilder(fragment.requireActivity())
                                animBuilder.setViews(fragment.weekViewPrimary!!)
                                animBuilder.repeatCount = 0
                                animBuilder.startDelay = 0
                                animBuilder.interpolator = DecelerateInterpolator(2f)

                                // Caching the overlay and builder on the fragment lets later
                                // quick-select emissions skip this block.
                                fragment.dateSelectionListenerSecondary = animBuilder
                                invokeAction.invoke()
                            }
                        }
                        else -> {
                            // Any other state, including null, hides the overlay and cancels both
                            // controllers. It clears the secondary controller, builder and overlay
                            // so the next quick-select state rebuilds them. animationController is
                            // kept for code 3 to reuse.
                            val binding = fragment.binding as CalendarBaseBinding
                            binding.bgDisableClick.hideView()
                            HomeFragment.hideQuickAddOverlay(fragment)

                            fragment.animationController?.cancel()
                            fragment.secondAnimationController?.cancel()
                            fragment.secondAnimationController = null

                            fragment.dateSelectionListenerSecondary = null
                            fragment.weekViewPrimary = null
                        }
                    }
                }

                invoke()
            }
            13 -> {
                val str = value as String?
                val binding = fragment.binding as CalendarBaseBinding
                // A null string clears the text.
                binding.ninthText.text = str
            }
            14 -> {
                val calendars = value as List<*>?
                val horizontalCalendar = fragment.horizontalCalendar
                // Without a horizontal calendar the list is ignored. With one, calendars must be
                // non-null.
                if (horizontalCalendar != null) {
                    val isDebug = App.debugMode
                    val s = AppUtils.firstDayOf2024()
                    val e = AppUtils.endOfToday()
                    horizontalCalendar.startDate = s
                    horizontalCalendar.endDate = e
                    val adapter = horizontalCalendar.dateSelector
                    adapter.startDate = s
                    // Fields 11 to 14 and 16 are HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND and
                    // DST_OFFSET. Zeroing them on both ends makes the difference whole days, so
                    // toDays does not lose a day to time of day.
                    s.set(11, 0)
                    s.set(12, 0)
                    s.set(13, 0)
                    s.set(14, 0)
                    s.set(16, 0)
                    e.set(11, 0)
                    e.set(12, 0)
                    e.set(13, 0)
                    e.set(14, 0)
                    e.set(16, 0)
                    val diffInMillis = e.timeInMillis - s.timeInMillis
                    // The +1 counts both ends: a start of Jan 1 and an end of Jan 3 differ by 2
                    // days, giving 3.
                    val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt() + 1
                    val calendarView = adapter.calendarView
                    adapter.dateCount = computeItemCount(calendarView.startDayColor, 2, 2, diffInDays)
                    // Entries that are not Calendar instances are dropped, and
                    // notifyDataSetChanged redraws the whole strip.
                    adapter.selectedDates = calendars!!.filterIsInstance<Calendar>().toMutableList()
                    adapter.notifyDataSetChanged()
                }
            }
            15 -> {
                // The value must be a non-null Number holding epoch milliseconds, which become the
                // instance's time.
                val long = (value as Number).toLong()
                val horizontalCalendar = fragment.horizontalCalendar
                if (horizontalCalendar != null) {
                    val instance = Calendar.getInstance()
                    instance.timeInMillis = long

                    // list position of the day, or -1 when it lies outside the calendar range
                    val indexDiff = if (CalendarDateUtils.isBeforeDay(instance, horizontalCalendar.startDate) || CalendarDateUtils.isAfterDay(instance, horizontalCalendar.endDate)) {
                        -1
                    } else {
                        var dayOffset = 0
                        val startDate = horizontalCalendar.startDate
                        val day = instance.get(5)
                        val month = instance.get(2)
                        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. On the start day
                        // itself the normalisation is skipped and the offset stays 0.
                        if (instance.get(1) != startDate.get(1) || month != startDate.get(2) || day != startDate.get(5)) {
                            startDate.set(11, 0)
                            startDate.set(12, 0)
                            startDate.set(13, 0)
                            startDate.set(14, 0)
                            startDate.set(16, 0)
                            instance.set(11, 0)
                            instance.set(12, 0)
                            instance.set(13, 0)
                            instance.set(14, 0)
                            instance.set(16, 0)
                            val diffInMillis = instance.timeInMillis - startDate.timeInMillis
                            dayOffset = TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()
                        }
                        // The index is half of startDayColor plus the day offset. For example,
                        // startDayColor 6 and a day 10 days after the start give 13.
                        horizontalCalendar.startDayColor / 2 + dayOffset
                    }

                    // Days outside the range leave the calendar where it is.
                    if (indexDiff == -1) {
                        return
                    }
                    // Posting queues the scroll on the calendar view's UI message queue rather
                    // than running it inside this emission.
                    horizontalCalendar.calendarView.post(ScrollToDayRunnable(indexDiff, 5, horizontalCalendar))
                }
            }
            16 -> {
                val intVal = value as Int? ?: return
                val binding = fragment.binding as CalendarBaseBinding
                binding.fourthText.text = fragment.getString(R.string.text_7_remaining, intVal)
            }
            else -> {
                // Like code 6, this cancels and replaces the stored animator. Here it animates
                // fragment.selectedPosition to the target over animDuration, with listener code 1.
                val target = value as Int? ?: return
                fragment.valueAnimator?.cancel()
                val animator = ValueAnimator.ofInt(fragment.selectedPosition, target).setDuration(fragment.animDuration)
                animator.addUpdateListener(HomeAnimatorListener(fragment, 1))
                animator.start()
                fragment.valueAnimator = animator
            }
        }
    }
}
