package paywall

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import app.ui.binding.CalendarBaseBinding
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.hawk.Hawk
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.free_trial.IapFreeTrialFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMY2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWMYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWY2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog.IapSaleDialogFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.DiscountStore
import testsupport.RecordedAnalytics
import testsupport.UnpaidStore
import testsupport.VisibleUi
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Jobs 31, 37 and 38: with iap_theme_type set in remote config (1 to 5), home's premium button
 * opens that theme's paywall, which shows the store's prices; a plan's purchase goes to the store
 * with that plan's product, is logged as iap_screen_action, and the user, refused by the store,
 * stays free.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallThemesTest {

    private class Theme(val type: Long, val destination: Int, val prices: List<String>, val product: String,
                        val plan: String, val buy: (Fragment) -> Unit)

    private val themes = listOf(
        Theme(1, R.id.iapTheme1Fragment, listOf("$2.99", "$39.99"), "Q_weekly_vip01", "week") {
            (it as IapPacketWYFragment).binding().run { cardSecondary.performClick(); cardPrimary.performClick() }
        },
        Theme(2, R.id.iapTheme2Fragment, listOf("$2.99", "$39.99"), "Q_yearly_vip01", "year") {
            (it as IapPacketWY2Fragment).binding().run { cardTertiary.performClick(); cardPrimary.performClick() }
        },
        Theme(3, R.id.iapTheme3Fragment, listOf("$7.99", "$39.99"), "Q_weekly_vip01", "week") {
            (it as IapPacketWMYFragment).binding().cardPrimary.performClick()
        },
        Theme(4, R.id.iapTheme4Fragment, listOf("$7.99", "$39.99"), "Q_yearly_vip01", "year") {
            (it as IapPacketMYFragment).binding().run { cardFooter.performClick(); buy.performClick() }
        },
        Theme(5, R.id.iapTheme5Fragment, listOf("$7.99", "$39.99"), "Q_monthly_vip01", "month") {
            (it as IapPacketMY2Fragment).binding().run { cardSecondary.performClick(); buy.performClick() }
        },
    )

    private val store = UnpaidStore()

    @After
    fun uninstallStore() {
        store.uninstall()
        RecordedAnalytics.events.clear()
    }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }

    /** Sets iap_theme_type among the app's own remote config defaults, as a fetched value would. */
    private fun setThemeType(type: Long) {
        val config = FirebaseRemoteConfig.getInstance()
        for (i in 0 until 200) if (config.getString("list_food_suggest_breakfast") == "[]") break else Thread.sleep(50)
        val values = config.all.mapValues { it.value.asString() as Any } + ("iap_theme_type" to type)
        config.setDefaultsAsync(values)
        for (i in 0 until 200) if (config.getLong("iap_theme_type") == type) break else Thread.sleep(50)
    }

    private fun openMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as App
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun saveProfile() {
        val app = RuntimeEnvironment.getApplication() as App
        ((app.generatedComponent() as ApplicationComponent).binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
    }

    @Test
    fun eachThemeOpensFromHomesPremiumButtonAndBuysTheChosenPlan() {
        saveProfile()
        store.install()
        for (theme in themes) {
            setThemeType(theme.type)
            val main = openMain()
            val home = main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
            (home.binding() as CalendarBaseBinding).premium.performClick()
            settle()

            assertEquals("theme ${theme.type}", theme.destination, main.navHostFragment.navController.currentDestination?.id)
            val paywall = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!
            val shown = texts(paywall.requireView())
            assertTrue("theme ${theme.type}: $shown", shown.containsAll(theme.prices))

            theme.buy(paywall)
            settle()
            assertEquals(theme.product, store.purchased.last())
            val (name, params) = RecordedAnalytics.events.last { it.first == "iap_screen_action" }
            assertEquals("iap_screen_action", name)
            assertEquals(theme.plan, params.getString("iap_type_buy"))
            assertFalse(AdsUtils.isPremium(main))
        }
    }

    /**
     * Job 31: two purchases in a row (the discount offered before) each get the store's answer: the
     * refusal of each leaves the paywall for home, and the user stays free.
     */
    @Test
    fun twoPurchasesInARowEachGetTheStoresAnswer() {
        saveProfile()
        store.install()
        Hawk.put("COUNT_IAP", 2)
        DiscountStore.countIap = null
        setThemeType(1)
        val main = openMain()
        val nav = main.navHostFragment.navController
        repeat(2) { attempt ->
            ((main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment).binding() as CalendarBaseBinding).premium.performClick()
            settle()
            assertEquals(R.id.iapTheme1Fragment, nav.currentDestination?.id)
            VisibleUi.tap(main, "Continue", 0); settle()
            assertEquals(attempt + 1, store.purchased.size)
            assertEquals("attempt ${attempt + 1}", R.id.fragment_profile, nav.currentDestination?.id)
        }
        assertFalse(AdsUtils.isPremium(main))
    }

    /**
     * The free-trial paywall (nothing in the app opens it; opened here by its destination): it
     * marks itself shown, links the refund policies, and its close goes home.
     */
    @Test
    fun theFreeTrialPaywallMarksItselfShownAndClosesToHome() {
        saveProfile()
        val main = openMain()
        main.navigateTo(R.id.iapFreeTrialFragment)
        settle()
        val paywall = main.navHostFragment.childFragmentManager.primaryNavigationFragment as IapFreeTrialFragment

        assertTrue(Hawk.get("KEY_IS_SHOWED_FREE_TRIAL", false))
        assertTrue(paywall.binding.tvSubDescription.text.toString().contains("refund policies"))
        paywall.binding.closeRight.performClick()
        settle()
        assertEquals(R.id.fragment_profile, main.navHostFragment.navController.currentDestination?.id)
    }

    /**
     * Job 32: the first close of a theme paywall offers the one-time discount (COUNT_IAP 1 to 2,
     * the countdown started): the discount screen in the paywall's place, or with
     * iap_discount_subscription_type 0 the sale dialog with the time left; later closes go back
     * to the screen under it, or home when it was shown first.
     */
    @Test
    fun theFirstCloseOfAThemePaywallOffersTheDiscountOnce() {
        saveProfile()
        firstTimeOffer()
        setThemeType(4)
        val main = openMain()
        val nav = main.navHostFragment.navController
        val home = { main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment }
        (home().binding() as CalendarBaseBinding).premium.performClick(); settle()
        (main.navHostFragment.childFragmentManager.primaryNavigationFragment as IapPacketMYFragment).binding().closeRight.performClick()
        settle()
        assertEquals(R.id.iapDiscountFragment, nav.currentDestination?.id)
        assertEquals(2, Hawk.get("COUNT_IAP", 1))
        assertTrue(Hawk.get("USER_TIME_START_DISCOUNT", 0L) > 0L)
        nav.popBackStack(); settle()
        assertEquals(R.id.fragment_profile, nav.currentDestination?.id)

        (home().binding() as CalendarBaseBinding).premium.performClick(); settle()
        (main.navHostFragment.childFragmentManager.primaryNavigationFragment as IapPacketMYFragment).binding().closeRight.performClick()
        settle()
        assertEquals(R.id.fragment_profile, nav.currentDestination?.id)
        // Shown first (KEY_GO_TO_IAP_FIRST), with no screen under it, its close opens home in its place.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", true)
        val first = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
        (first.navHostFragment.childFragmentManager.primaryNavigationFragment as IapPacketMYFragment).binding().closeRight.performClick()
        settle()
        assertEquals(listOf(R.id.nav_main, R.id.fragment_profile), first.navHostFragment.navController.currentBackStack.value.map { it.destination.id })

        firstTimeOffer()
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() as Any } + ("iap_discount_subscription_type" to 0L))
        // getLong gives 0 for a key with no value too: wait for the default itself.
        for (i in 0 until 200) if (config.getValue("iap_discount_subscription_type").source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) break else Thread.sleep(50)
        val again = openMain()
        val againHome = again.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
        (againHome.binding() as CalendarBaseBinding).premium.performClick(); settle()
        val paywall = again.navHostFragment.childFragmentManager.primaryNavigationFragment as IapPacketMYFragment
        paywall.binding().closeRight.performClick(); settle()
        val dialog = paywall.childFragmentManager.fragments.single() as IapSaleDialogFragment
        assertTrue(dialog.binding.tvMinute.text.toString() in setOf("29", "30"))
    }

    /**
     * Job 32: the discount screen the first close opens (IapSaleOff2Fragment at
     * iapDiscountFragment) shows the store's yearly and sale prices and the discount's time left
     * counting down, buys the yearly sale plan, the store refusing it, and its close goes home.
     */
    @Test
    fun theDiscountScreenBuysTheYearlySaleAndClosesHome() {
        saveProfile()
        firstTimeOffer()
        store.install()
        setThemeType(4)
        val main = openMain()
        val nav = main.navHostFragment.navController
        val shown = { main.navHostFragment.childFragmentManager.primaryNavigationFragment!! }
        ((shown() as HomeFragment).binding() as CalendarBaseBinding).premium.performClick(); settle()
        (shown() as IapPacketMYFragment).binding().closeRight.performClick(); settle()
        assertEquals(R.id.iapDiscountFragment, nav.currentDestination?.id)
        val sale = shown() as IapSaleOff2Fragment
        // The offer's prices from the store, and the discount's time left running.
        assertTrue(texts(sale.requireView()).any { it.contains("\$19.99") && it.contains("\$39.99") })
        val time = { with(sale.binding) { listOf(titleText, valueText, countText).map { it.text.toString() } } }
        val before = time()
        assertTrue(before.toString(), before.all { it.matches(Regex("\\d\\d")) })
        var after = before
        for (i in 0 until 3) {
            Thread.sleep(1100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            after = time()
            if (after != before) break
        }
        assertTrue("$before $after", after != before)
        sale.binding.btnContinue.performClick(); settle()
        assertEquals("Q_yearly_vip02", store.purchased.last())
        assertEquals("year_sale", RecordedAnalytics.events.last { it.first == "iap_screen_action" }.second.getString("iap_type_buy"))
        assertFalse(AdsUtils.isPremium(main))
        sale.binding.closeLeft.performClick(); settle()
        assertEquals(R.id.fragment_profile, nav.currentDestination?.id)
    }

    /**
     * Job 31: each theme's bottom links say what a tap does: the named page opens over the
     * paywall, and "Close" leaves it (for home, the discount offered before).
     */
    @Test
    fun eachThemesBottomLinksSayWhatATapDoes() {
        saveProfile()
        Hawk.put("COUNT_IAP", 2)
        DiscountStore.countIap = null
        val pages = mapOf(1L to ("Terms of use" to "terms.example"), 2L to ("Privacy policy" to "info.example"),
            3L to ("Privacy policy" to "info.example"), 4L to ("Privacy policy" to "privacy.example"),
            5L to ("Privacy policy" to "privacy.example"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (theme in themes) for ((word, page) in listOf(pages.getValue(theme.type), "Close" to null)) {
            setThemeType(theme.type)
            val main = openMain()
            ((main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment).binding() as CalendarBaseBinding).premium.performClick()
            settle()
            while (app.nextStartedActivity != null) Unit
            VisibleUi.tap(main, word); settle()
            val shown = app.nextStartedActivity?.data?.host to main.navHostFragment.navController.currentDestination?.id
            assertEquals("theme ${theme.type} \"$word\"", page to (if (page == null) R.id.fragment_profile else theme.destination), shown)
        }
    }

    /** The discount not offered yet (its count is cached beside Hawk). */
    private fun firstTimeOffer() {
        Hawk.put("COUNT_IAP", 1)
        DiscountStore.countIap = null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
