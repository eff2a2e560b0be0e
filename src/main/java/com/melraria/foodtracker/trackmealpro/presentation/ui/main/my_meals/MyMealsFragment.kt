/*
 * Shows the foods and nutrient details of the meal passed in the arguments, with meal tabs and
 * premium fields. onRestoreState does the setup on each view build: it sends the meal mode to the
 * view model once per instance, may offer the rate dialog after an added food, binds the list to a
 * lazily made adapter, then shows or hides the premium and blur views by premium status.
 * onBindListeners routes back presses, tabs, add and all premium and blur views to one listener
 * class told apart by an int, and onInitViews observes the view model along the view lifecycle.
 * Three MainActivity extensions open the premium screen, run an action after an interstitial and
 * offer the rate dialog.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import backpress.OnBackPressedHelper
import app.ui.helpers.setupBlurView
import cache.CountCache
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk
import coroutines.repeatOnViewLifecycle
import app.ui.binding.AbstractDashboardBinding as FragmentMyMealsBinding
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.ui.helpers.hideView
import app.ui.helpers.isVisibleView
import app.ui.helpers.setSafeOnClickListener as setSingleClick
import app.ui.helpers.showView
import insets.WindowInsetsHandler
import app.calories.ui.FragmentEventHandler
import app.meal.ui.MyMealAdapter
import app.flow.HiltFragment
import app.flow.MyMealsActionFunction
import app.flow.MyMealsClickListener
import app.flow.MyMealsObserver
import app.flow.MyMealsViewModel
import app.flow.SetMealSelected

class MyMealsFragment : HiltFragment<FragmentMyMealsBinding>(0) {
    var lanmeTix: LanmeTix? = null
    val viewModel: MyMealsViewModel by viewModels()
    /**
     * The initializer runs only on first access, so view rebuilds reattach the same adapter
     * instance.
     */
    val adapter: MyMealAdapter by lazy(MyMealsActionFunction(this, 0) as () -> MyMealAdapter)
    val debounceMillis = 600L

    /**
     * Highlights a tab by background, text color and font, then asks sectionFourLayout to give it
     * focus; getFont throws if the font resource id is not found.
     */
    fun selectMealTab(tab: TextView) {
        tab.setBackgroundResource(R.drawable.main_top_color)
        tab.setTextColor(Color.parseColor("#1A1B1D"))
        tab.typeface = FontLoader.getFont(requireContext(), 2131296264)
        binding.sectionFourLayout.requestChildFocus(tab, tab)
    }

    /**
     * Resets the same three style properties that selectMealTab sets, but leaves focus as it is.
     */
    fun deselectMealTab(tab: TextView) {
        tab.setBackgroundResource(android.R.color.transparent)
        tab.setTextColor(Color.parseColor("#838383"))
        tab.typeface = FontLoader.getFont(requireContext(), 2131296266)
    }

    /**
     * Does nothing while edit is hidden; otherwise it hands action 3 to runWithInterstitial, and
     * the cast throws if the host is not MainActivity.
     */
    fun onEditClick() {
        val edit = binding.edit
        if (!edit.isVisibleView()) {
            return
        }
        (requireActivity() as MainActivity).runWithInterstitial(MyMealsActionFunction(this, 3))
    }

    override fun onBindListeners() {
        // Back presses go to FragmentEventHandler with 1, the class MainGoalFragment uses with 0
        // for item clicks.
        OnBackPressedHelper.addCallback(
            requireActivity().onBackPressedDispatcher,
            this,
            FragmentEventHandler(this, 1)
        )
        adapter.onFoodClickListener = MyMealsActionFunction(this, 1)
        val mealsBinding = binding
        // Each of the 21 views below gets its own int, 5 to 20 and then 0 to 4, so no two share
        // one. Back, the six meal views and add use setSingleClick; sectionTwoLayout and the
        // premium and blur views use plain click listeners.
        mealsBinding.back.setSingleClick(MyMealsClickListener(this, 5))
        mealsBinding.breakfast.setSingleClick(MyMealsClickListener(this, 6))
        mealsBinding.breakfastSnack.setSingleClick(MyMealsClickListener(this, 7))
        mealsBinding.lunch.setSingleClick(MyMealsClickListener(this, 8))
        mealsBinding.afternoonSnack.setSingleClick(MyMealsClickListener(this, 9))
        mealsBinding.dinner.setSingleClick(MyMealsClickListener(this, 10))
        mealsBinding.eveningSnack.setSingleClick(MyMealsClickListener(this, 11))
        mealsBinding.sectionTwoLayout.setOnClickListener(MyMealsClickListener(this, 12))
        mealsBinding.add.setSingleClick(MyMealsClickListener(this, 13))
        mealsBinding.premiumSodium.setOnClickListener(MyMealsClickListener(this, 14))
        mealsBinding.premiumVitamin.setOnClickListener(MyMealsClickListener(this, 15))
        mealsBinding.premiumMinerals.setOnClickListener(MyMealsClickListener(this, 16))
        mealsBinding.premiumCholesterol.setOnClickListener(MyMealsClickListener(this, 17))
        mealsBinding.blurFiber.setOnClickListener(MyMealsClickListener(this, 18))
        mealsBinding.blurIron.setOnClickListener(MyMealsClickListener(this, 19))
        mealsBinding.blurZinc.setOnClickListener(MyMealsClickListener(this, 20))
        mealsBinding.blurCalcium.setOnClickListener(MyMealsClickListener(this, 0))
        mealsBinding.blurPotassium.setOnClickListener(MyMealsClickListener(this, 1))
        mealsBinding.blurVitaminA.setOnClickListener(MyMealsClickListener(this, 2))
        mealsBinding.blurVitaminC.setOnClickListener(MyMealsClickListener(this, 3))
        mealsBinding.blurVitaminE.setOnClickListener(MyMealsClickListener(this, 4))
    }

    override fun onInitViews() {
        repeatOnViewLifecycle(this, MyMealsObserver(this, null))
    }

    /**
     * Order matters here: a missing MEAL_MODE_KEY returns before everything below, and the premium
     * branch returns before the blur setup.
     */
    override fun onRestoreState(bundle: Bundle?) {
        // Arguments are read once per fragment instance. When the view is rebuilt, lanmeTix is
        // already set and SetMealSelected is not sent again. With no MEAL_MODE_KEY the method
        // returns here and skips the list and premium setup.
        if (lanmeTix == null) {
            val mode = requireArguments().getParcelable<LanmeTix>("MEAL_MODE_KEY") ?: return
            lanmeTix = mode
            viewModel.handleEvent(SetMealSelected(mode))
        }
        // The flag stays in the arguments, so each rebuilt view repeats this check with the
        // current count.
        if (requireArguments().getBoolean("IS_ADD_FOOD_DONE_KEY", false)) {
            requireActivity() as MainActivity
            // On a cache miss the count is loaded from Hawk into CountCache, defaulting to 0 when
            // the key is absent. For example, count 20 passes through 20 % 10 == 0, while count 0
            // is stopped by the count > 0 test.
            val cached = CountCache.addFoodDoneCount
            val count: Int
            if (cached == null) {
                CountCache.addFoodDoneCount = Hawk.get("COUNT_ADD_FOOD_DONE", 0)
                count = Hawk.get<Int>("COUNT_ADD_FOOD_DONE", 0)
            } else {
                count = cached
            }
            // Shown on the 2nd, 5th and 7th added food, then on every 10th.
            if (listOf(2, 5, 7).contains(count) || count > 0 && count % 10 == 0) {
                (requireActivity() as MainActivity).showRateDialog()
            }
        }
        val listBinding = binding
        val listView = listBinding.listView
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(requireContext())
        // A null itemAnimator turns off RecyclerView's add, remove and change animations for this
        // list.
        listView.itemAnimator = null

        val mealsBinding = binding
        // Premium users see the sodium and cholesterol values and no premium or blur views; the
        // return skips the blur setup below.
        val isPremium = AdsUtils.isPremium(requireContext())
        if (isPremium) {
            mealsBinding.premiumSodium.hideView()
            mealsBinding.sodiumUsed.showView()
            mealsBinding.premiumVitamin.hideView()
            mealsBinding.premiumMinerals.hideView()
            mealsBinding.premiumCholesterol.hideView()
            mealsBinding.cholesterolUsed.showView()
            mealsBinding.blurFiber.hideView()
            mealsBinding.blurIron.hideView()
            mealsBinding.blurZinc.hideView()
            mealsBinding.blurCalcium.hideView()
            mealsBinding.blurPotassium.hideView()
            mealsBinding.blurVitaminA.hideView()
            mealsBinding.blurVitaminC.hideView()
            mealsBinding.blurVitaminE.hideView()
            return
        }
        // Without premium the premium views are shown and the sodium and cholesterol values
        // hidden; vitamin and minerals have no value view toggled here.
        mealsBinding.premiumSodium.showView()
        mealsBinding.sodiumUsed.hideView()
        mealsBinding.premiumVitamin.showView()
        mealsBinding.premiumMinerals.showView()
        mealsBinding.premiumCholesterol.showView()
        mealsBinding.cholesterolUsed.hideView()

        // Non-premium users get the nutrient details blurred.
        val parent = mealsBinding.layoutAllFoodDetail
        // All eight blur views are set up with layoutAllFoodDetail as their parent.
        setupBlurView(requireContext(), mealsBinding.blurFiber, parent)
        setupBlurView(requireContext(), mealsBinding.blurIron, parent)
        setupBlurView(requireContext(), mealsBinding.blurZinc, parent)
        setupBlurView(requireContext(), mealsBinding.blurCalcium, parent)
        setupBlurView(requireContext(), mealsBinding.blurPotassium, parent)
        setupBlurView(requireContext(), mealsBinding.blurVitaminA, parent)
        setupBlurView(requireContext(), mealsBinding.blurVitaminC, parent)
        setupBlurView(requireContext(), mealsBinding.blurVitaminE, parent)
    }

    override fun applyWindowInsets() {
        // Insets go to WindowInsetsHandler with 4, where MainGoalFragment uses TopInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(4))
    }
}

/**
 * Opens the premium screen for a locked feature (the theme MainActivity picks).
 */
fun MainActivity.onFeatureClick(): Unit = MainActivity.navigateWithTheme(this)

/**
 * Runs [action] after MainActivity's interstitial (at once when none is loaded).
 */
fun MainActivity.runWithInterstitial(action: () -> Any): Unit = showInterstitialThen { action() }

/**
 * Offers the rate dialog unless the user has rated already.
 */
fun MainActivity.showRateDialog(): Boolean = MainActivity.showRateDialog(this)
