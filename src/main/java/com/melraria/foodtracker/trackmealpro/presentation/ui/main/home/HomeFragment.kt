/*
 * Drives the home screen. On init it builds a horizontal date strip and a six-column water grid,
 * then wires click handlers on the meal, weight and quick-add controls, applies top insets and
 * starts collecting view-model state. Most click behaviour lives in small listener objects that
 * take this fragment and an integer code. The nullable animation and overlay fields are per-view
 * state: showQuickAddMenu checks two of them, and onDestroyView cancels and clears them. The
 * companion holds stateless helpers for a pulse animation, hiding the quick-add overlay and
 * converting local time to UTC.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.ntduc.horizontalcalendar.HorizontalCalendarView
import com.android.ntduc.horizontalcalendar.HorizontalLayoutManager
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.core.adslib.sdk.nonecopy.AdsUtils
import app.ui.helpers.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import ui.overlay.AnimationController
import ui.overlay.AnimationSetBuilder
import ui.overlay.Target as CenterSnapHelper
import app.flow.HiltFragment as BaseFragment
import app.ui.binding.CalendarBaseBinding
import app.ui.helpers.setupBlurView
import app.calendar.CalendarConfig as CalendarController
import app.calendar.CalendarScrollListener
import calendar.ui.CalendarAdapter
import builder.ByteArrayPool as CalendarConfig
import app.dispatch.TaggedTask
import app.calories.ui2.HomeCallback
import app.calories.ui2.HomeClickListener
import app.calories.ui2.HomeFragmentAction
import app.calories.ui2.HomeObserverSetup
import app.calories.ui2.HomeStatusCoroutine
import app.calories.ui2.HomeViewModel
import app.calories.ui2.MealButtonListener
import app.calories.ui2.UiObjectFactory
import app.ui.helpers.TopInsetsListener
import listener.DateSelectedListener
import app.main.MainViewModel
import app.discount.ProfileViewModel
import app.util.LifecycleScopeUtil
import app.discount.HomeViewModelHolder as SharedDataViewModel
import app.tutorial.TutorialViewModel
import app.ui.snap.CenterSnapHelper as CalendarSnapHelper
import app.tracker.mealpage.AppUtils
import app.ui.helpers.disableView
import app.ui.helpers.hideView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import water.WaterAdapter

class HomeFragment : BaseFragment<CalendarBaseBinding>(7) {
    /**
     * These nullable fields live only as long as the view; onDestroyView cancels the controllers
     * and nulls the references so a recreated view builds fresh ones.
     */
    var animationController: AnimationController? = null
    var weekViewPrimary: CenterSnapHelper? = null
    var dateSelectionListenerSecondary: AnimationSetBuilder? = null
    var secondAnimationController: AnimationController? = null
    var valueAnimator: ValueAnimator? = null
    var horizontalCalendar: CalendarController? = null
    var progressAnimator: ValueAnimator? = null
    /**
     * Reset to 0 in onDestroyView, so a recreated view starts from the first position.
     */
    var selectedPosition: Int = 0
    /**
     * Together with dateSelectionListener, this field gates showQuickAddMenu: when both are
     * non-null, the overlay is treated as already built.
     */
    var weekViewSecondary: CenterSnapHelper? = null
    var dateSelectionListener: AnimationSetBuilder? = null

    /**
     * homeViewModel is scoped to this fragment, while the four below are scoped to the activity
     * and so are shared with other fragments of the same activity.
     */
    val homeViewModel: HomeViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val profileViewModel: ProfileViewModel by activityViewModels()
    val tutorialViewModel: TutorialViewModel by activityViewModels()
    val sharedDataViewModel: SharedDataViewModel by activityViewModels()
    /**
     * Each lazy creates its value once, so initView and initListeners both cast waterAdapter.value
     * to the same WaterAdapter instance.
     */
    val uiObjects: Lazy<Any?> = lazy(UiObjectFactory(0))
    val homeValue: Lazy<Any?> = lazy(HomeFragmentAction(this, 0))
    val waterAdapter: Lazy<Any?> = lazy(HomeFragmentAction(this, 1))
    val animDuration: Long = 600L

    companion object {
        @JvmStatic
        fun pulseLayout(layout: LinearLayout) {
            layout.clearAnimation()
            val scaleUpX = ObjectAnimator.ofFloat(layout, "scaleX", 1.0f, 1.2f)
            val scaleUpY = ObjectAnimator.ofFloat(layout, "scaleY", 1.0f, 1.2f)
            val scaleDownX = ObjectAnimator.ofFloat(layout, "scaleX", 1.2f, 1.0f)
            val scaleDownY = ObjectAnimator.ofFloat(layout, "scaleY", 1.2f, 1.0f)
            scaleUpX.duration = 200L
            scaleUpY.duration = 200L
            scaleDownX.duration = 200L
            scaleDownY.duration = 200L
            // The scale-up pair runs for 200 ms, and the scale-down pair starts when scaleUpX
            // ends. The whole pulse lasts 400 ms, peaks at 1.2x and ends at 1.0x, with X and Y
            // paired so the layout grows evenly.
            val set = AnimatorSet()
            set.play(scaleUpX).with(scaleUpY)
            set.play(scaleDownX).with(scaleDownY).after(scaleUpX)
            set.start()
        }

        @JvmStatic
        fun hideQuickAddOverlay(fragment: HomeFragment) {
            // Undoes the open state of the quick-add overlay. The rotation animates back to 0
            // degrees from whatever angle the add button was left at.
            val binding = fragment.binding() as CalendarBaseBinding
            binding.blurUi.hideView()
            binding.layoutAddQuickly.hideView()
            binding.icNewAddQuickly.showView()
            binding.addQuickly.animate().rotation(0.0f).start()
        }

        // Keeps the local date and time fields but reads them as UTC.
        @JvmStatic
        fun toUtcMillis(timeMillis: Long): Long {
            val local = Calendar.getInstance()
            local.timeInMillis = timeMillis
            // The UTC calendar starts at the current time, but every field down to the millisecond
            // is overwritten. At UTC+7, for example, an input of 10:30 local (03:30 UTC) returns
            // the instant 10:30 UTC, seven hours later than the input.
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.set(Calendar.YEAR, local.get(Calendar.YEAR))
            utc.set(Calendar.MONTH, local.get(Calendar.MONTH))
            utc.set(Calendar.DAY_OF_MONTH, local.get(Calendar.DAY_OF_MONTH))
            utc.set(Calendar.HOUR_OF_DAY, local.get(Calendar.HOUR_OF_DAY))
            utc.set(Calendar.MINUTE, local.get(Calendar.MINUTE))
            utc.set(Calendar.SECOND, local.get(Calendar.SECOND))
            utc.set(Calendar.MILLISECOND, local.get(Calendar.MILLISECOND))
            return utc.timeInMillis
        }
    }

    /**
     * The screen's hooks in the order it needs them: the views (the date strip and the water cups
     * the listeners attach to), the listeners, the insets, then the state.
     */
    override fun onInitViews() {
        // If initListeners ran before initView, horizontalCalendar would still be null and the
        // date-selection listener would be skipped without error.
        initView(null)
        initListeners()
        applyWindowInsets()
        observeData()
    }

    /** The binding, as the screen and its helpers read it. */
    fun binding(): CalendarBaseBinding = binding

    fun requireBinding(): CalendarBaseBinding = binding

    fun observeHomeState() {
        // Runs in the fragment's lifecycleScope, so it lasts until the fragment itself is
        // destroyed, not just its view, unlike observeData.
        lifecycleScope.launch(block = HomeStatusCoroutine(this, null))
    }

    // Runs the callback right away once the overlay parts exist, otherwise builds them first.
    fun showQuickAddMenu(onMeasureComplete: HomeFragmentAction?) {
        if (weekViewSecondary != null && dateSelectionListener != null) {
            onMeasureComplete?.invoke()
            return
        }

        // Because a non-null root is passed, inflate attaches the popup to container and returns
        // the container itself. quickAddView is therefore the FrameLayout, and rootLayout is
        // looked up inside it.
        val container = FrameLayout(requireContext())
        val quickAddView = layoutInflater.inflate(R.layout.quick_add_popup, container)
        val rootLayout = quickAddView.findViewById<ConstraintLayout>(R.id.rootLayout)
        val binding1 = binding() as CalendarBaseBinding
        // Posting to addQuickly runs the task later on the UI thread instead of inside the current
        // call. The task receives the callback, the popup's root layout and its container.
        binding1.addQuickly.post(TaggedTask(27, this, onMeasureComplete, rootLayout, quickAddView))
    }

    fun initListeners() {
        val calendar = horizontalCalendar
        // The date-selection listener is attached only if initView has already built the calendar
        // controller.
        if (calendar != null) {
            calendar.adapter = DateSelectedListener(this)
        }
        val adapter = waterAdapter.value as WaterAdapter
        adapter.itemListener = HomeCallback(this, 0)
        adapter.addWaterListener = HomeFragmentAction(this, 2)
        val binding = binding() as CalendarBaseBinding
        // The HomeClickListener codes used here cover 0 through 22, each exactly once, so a new
        // control needs an unused code. The MealButtonListener codes cover 0 through 5, one per
        // meal row.
        binding.premium.setSafeOnClickListener(HomeClickListener(this, 11))
        binding.more.setSafeOnClickListener(HomeClickListener(this, 13))
        binding.chooseDate.setSafeOnClickListener(HomeClickListener(this, 14))
        binding.layoutProgressCal.setSafeOnClickListener(HomeClickListener(this, 15))
        val includedRoot = binding.includedBinding.root as MaterialCardView
        includedRoot.setSafeOnClickListener(HomeClickListener(this, 16))
        // Each meal has three controls: the row itself, which also receives the binding; an add
        // button; and an add-quickly button.
        binding.breakfast.setSafeOnClickListener(MealButtonListener(binding, this, 3))
        binding.addBreakfast.setSafeOnClickListener(HomeClickListener(this, 17))
        binding.addQuicklyBreakfast.setSafeOnClickListener(HomeClickListener(this, 18))
        binding.breakfastSnack.setSafeOnClickListener(MealButtonListener(binding, this, 4))
        binding.addBreakfastSnack.setSafeOnClickListener(HomeClickListener(this, 19))
        binding.addQuicklyBreakfastSnack.setSafeOnClickListener(HomeClickListener(this, 20))
        binding.lunch.setSafeOnClickListener(MealButtonListener(binding, this, 5))
        binding.addLunch.setSafeOnClickListener(HomeClickListener(this, 21))
        binding.addQuicklyLunch.setSafeOnClickListener(HomeClickListener(this, 22))
        binding.afternoonSnack.setSafeOnClickListener(MealButtonListener(binding, this, 0))
        binding.addAfternoonSnack.setSafeOnClickListener(HomeClickListener(this, 0))
        binding.addQuicklyAfternoonSnack.setSafeOnClickListener(HomeClickListener(this, 1))
        binding.dinner.setSafeOnClickListener(MealButtonListener(binding, this, 1))
        binding.addDinner.setSafeOnClickListener(HomeClickListener(this, 2))
        binding.addQuicklyDinner.setSafeOnClickListener(HomeClickListener(this, 3))
        binding.eveningSnack.setSafeOnClickListener(MealButtonListener(binding, this, 2))
        binding.addEveningSnack.setSafeOnClickListener(HomeClickListener(this, 4))
        binding.addQuicklyEveningSnack.setSafeOnClickListener(HomeClickListener(this, 5))
        binding.addQuicklyScanFood.setSafeOnClickListener(HomeClickListener(this, 6))
        binding.termsOfUse.setSafeOnClickListener(HomeClickListener(this, 7))
        binding.plusWeight.setSafeOnClickListener(HomeClickListener(this, 8))
        binding.minusWeight.setSafeOnClickListener(HomeClickListener(this, 9))
        binding.invite.setSafeOnClickListener(HomeClickListener(this, 10))
        binding.addQuickly.setSafeOnClickListener(HomeClickListener(this, 12))
        // In Android, setting even a null click listener marks the view clickable, so the
        // background consumes taps instead of passing them to views behind it.
        binding.background.setOnClickListener(null)
    }

    fun observeData() {
        // Hands the collector to LifecycleScopeUtil.launchOnStarted instead of launching it
        // directly, as observeHomeState does.
        LifecycleScopeUtil.launchOnStarted(this, HomeObserverSetup(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun initView(savedInstanceState: Bundle?) {
        // Premium users get the premium button made invisible; other users see it.
        if (AdsUtils.isPremium(requireContext())) {
            (binding() as CalendarBaseBinding).premium.makeInvisible()
        } else {
            (binding() as CalendarBaseBinding).premium.showView()
        }
        val binding = binding() as CalendarBaseBinding
        val baseBinding = binding() as CalendarBaseBinding
        val calendarViewId = (binding() as CalendarBaseBinding).calendarView.id
        val rootView: View = baseBinding.root
        val config = CalendarConfig(rootView, calendarViewId)
        if (App.debugMode) {
        }
        // The strip's date range runs from AppUtils.firstDayOf2024 to the end of today, with five
        // dates on screen at once.
        val startCalendar = AppUtils.firstDayOf2024()
        val endCalendar = AppUtils.endOfToday()
        config.startDate = startCalendar
        config.endDate = endCalendar
        config.numberOfDatesOnScreen = 5
        // Today becomes the default selection only when the config does not already hold one.
        if (config.defaultSelectedDate == null) {
            config.defaultSelectedDate = Calendar.getInstance()
        }
        val calendar = CalendarController(config)
        // The calendar view is found by the id the controller exposes as endDayColor.
        calendar.calendarView = rootView.findViewById<HorizontalCalendarView>(calendar.endDayColor)
        calendar.calendarView.setHasFixedSize(true)
        calendar.calendarView.isHorizontalScrollBarEnabled = false
        val calendarView = calendar.calendarView
        // Integer division rounds down, so a startDayColor of 5 gives a shift of 2 cells.
        calendarView.shiftCells = calendar.startDayColor / 2
        val snapHelper = CalendarSnapHelper()
        snapHelper.calendarState = calendar
        // The snap helper needs the controller before it is attached to the RecyclerView.
        snapHelper.attachToRecyclerView(calendar.calendarView)
        val disablePredicate = calendar.updateRunnable
        val calendarContext = calendar.calendarView.context
        val startDate = calendar.startDate
        val endDate = calendar.endDate
        val calendarAdapter = CalendarAdapter(calendarContext, calendar, startDate, endDate, disablePredicate)
        // The same adapter instance serves as both the controller's dateSelector and the
        // RecyclerView's adapter.
        calendar.dateSelector = calendarAdapter
        calendar.calendarView.adapter = calendarAdapter
        val managedView = calendar.calendarView
        val manager = HorizontalLayoutManager(managedView.context, false)
        manager.smoothScrollSpeed = 90.0f
        managedView.layoutManager = manager
        calendar.calendarView.addOnScrollListener(CalendarScrollListener(calendar))
        // horizontalCalendar is assigned only after the controller is fully set up, so
        // initListeners never sees a half-built calendar.
        horizontalCalendar = calendar

        val adapter = waterAdapter.value as WaterAdapter
        val rcvWater = binding.rcvWater
        rcvWater.adapter = adapter
        // Six columns: for example, eight cups fill one row of 6 and a second row of 2.
        rcvWater.layoutManager = GridLayoutManager(requireContext(), 6)
        val context = requireContext()
        val blurUi = binding.blurUi
        // The blur view is set up over the root and then hidden; hideQuickAddOverlay hides it
        // again together with the quick-add layout.
        setupBlurView(context, blurUi, binding.root as ViewGroup)
        blurUi.hideView()
        binding.progressWater.disableView()
        // Builds the quick-add overlay ahead of time with no callback. After a view recreation,
        // the cleared fields force a rebuild here.
        showQuickAddMenu(null)
    }

    override fun applyWindowInsets() {
        val binding = binding() as CalendarBaseBinding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TopInsetsListener)
    }

    override fun onDestroyView() {
        // Each controller is cancelled before its reference is dropped. Clearing
        // dateSelectionListener and weekViewSecondary makes the next showQuickAddMenu call build
        // the overlay again for the new view.
        animationController?.cancel()
        animationController = null
        dateSelectionListener = null
        weekViewSecondary = null
        secondAnimationController?.cancel()
        secondAnimationController = null
        dateSelectionListenerSecondary = null
        weekViewPrimary = null
        selectedPosition = 0
        // Both value animators are cancelled so they stop updating views once the view is gone;
        // super runs last, after this cleanup.
        progressAnimator?.cancel()
        valueAnimator?.cancel()
        super.onDestroyView()
    }
}
