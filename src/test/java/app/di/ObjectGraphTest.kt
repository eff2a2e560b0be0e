package app.di

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.ViewModelProvider
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import common.IndexedFactory
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import splashlogic.SplashViewModel
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager

/**
 * The app's graph as an activity uses it: the splash view model comes out of the activity
 * component's view-model factory with the graph's use case, and its answer follows the profile
 * saved in the graph's database.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectGraphTest {

    @Test
    fun splashViewModelFromTheGraphRoutesToOnboardingUntilAProfileIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val component = ApplicationComponentManager(IndexedFactory(app, 12)).generatedComponent() as ApplicationComponent
        val retained = component.retainedComponentBuilder().build()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val module = EntryPoints.get(
            (retained as ProviderHolder).activityComponentBuilder().activity(activity).build(),
            ComponentModule::class.java,
        ).buildModule()
        val factory = HiltViewModelFactory(module.keys, activity.defaultViewModelProviderFactory, module.builder)
        val viewModel = ViewModelProvider.create(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[SplashViewModel::class.java]

        // The singleton bindings are shared: the repository the view model reads is the graph's.
        val userInfoManager = component.binding21.get() as UserInfoManager
        assertSame(userInfoManager, component.binding21.get())

        runBlocking {
            assertTrue(viewModel.isAvailableOnboardUC())
            val today = AppUtils.startOfToday().timeInMillis
            UpsertUserInfoUseCase(userInfoManager)(
                UserInfo(
                    date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
                    weightStart = 60.0, weightCurrent = 60.0, weightGoal = 58.0, activity = UserActivity.Active,
                    belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
                    foodAllergies = UserFoodAllergies.Allergens(emptyList()),
                ),
            )
            assertFalse(viewModel.isAvailableOnboardUC())
        }
    }

    /** An activity with the graph's activity component, as a Hilt_* activity has it. */
    class GraphActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val component by lazy {
            val app = ApplicationComponentManager(IndexedFactory(application, 12)).generatedComponent() as ApplicationComponent
            (app.retainedComponentBuilder().build() as ProviderHolder).activityComponentBuilder().activity(this).build()
        }
        override fun generatedComponent(): Any = component
    }

    /** A fragment with the Hilt fragment glue of HiltFragment and GeneratedFragment. */
    class GraphFragment : Fragment(), GeneratedComponentManager<Any> {
        private val manager = FragmentComponentManager(this)
        val viewModel: SplashViewModel by viewModels()
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory get() =
            DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    @Test
    fun hiltFragmentGetsItsViewModelFromTheGraphThroughTheFragmentComponent() {
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val fragment = GraphFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()

        // The splash view model has no constructor a plain factory could call: only the graph builds it.
        runBlocking { assertTrue(fragment.viewModel.isAvailableOnboardUC()) }
        assertTrue(fragment.generatedComponent() is app.ui.welcome.WelcomeComponent)
    }
}
