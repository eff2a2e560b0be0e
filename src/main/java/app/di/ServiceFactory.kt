/*
 * Builds view model instances on demand: get() switches on the modelId fixed at construction and
 * constructs the matching class from the Application returned by providedApplication() plus
 * repositories read from numbered bindings. Bindings are read both from component directly and
 * from module.component. Each result is cast to the type the constructor expects, so a binding
 * holding another type fails with ClassCastException only when that id is requested. Several
 * constructors receive small wrappers (AppDependencies, TypedHolder, FoodStore and others) that
 * are built fresh around a repository on every call. Each get() therefore returns a new object.
 */
package app.di

import amount.AmountMealFoodConverters
import android.app.Application
import app.adapters.TypedHolder
import app.addfood.AddFoodViewModel
import app.calorie.tracking.OnboardViewModel
import app.calories.stats.CaloriesViewModel
import app.calories.ui.BelvoToViewModel
import app.calories.ui2.HomeViewModel
import repository.AllRepository
import app.calories2.LocalMealFoodRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import app.chart.WeightProcessViewModel
import app.common.MultiAdapter
import app.common.ObjectWrapper
import app.core.MultiTypeHolder
import app.createrecipe.CreateRecipeViewModel
import app.deletefood.DeleteFoodViewModel
import app.dialog2.MealSource
import app.dialog2.WaterViewModel
import app.discount.HomeViewModelHolder
import app.discount.ProfileViewModel
import app.flow.MyMealsViewModel
import app.flow2.CreateFoodViewModel
import app.food.amount.FoodDetailViewModel
import app.food.update.FoodViewModel
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals.GoalsFragmentVM as GoalsViewModel
import app.height.StartingHeightViewModel
import app.language.LanguageViewModel
import app.main.LoadingViewModel
import app.main.MainViewModel
import app.meal.CaloriesDailyConverters
import app.meal.FoodStore
import app.meal.MealFoodRepositories
import app.meal.MealRepositories
import app.meal.RecipeFoodRepositories
import app.notification.NotificationSettingViewModel
import app.onboard.ScanViewModel
import app.profile.UserInfoViewModel
import app.tutorial.TutorialViewModel
import app.ui.editfood.EditFoodViewModel
import app.userinfo.usecase.UserInfoDateChecker
import app.userinfo.usecase.UserInfoRepositoryHolder
import app.viewdrag.FoodRepository
import date.DateViewModel
import dependencies.AppDependencies
import goaltime.GoalTimeViewModel
import inject.ObjectProvider
import app.calories2.CaloriesDailyRepository
import userinfo.save.UserInfoManager
import weight.ui.WeightViewModel

/**
 * Creates the view model selected by [modelId] from the bindings of the component.
 */
class ServiceFactory(

val component: ApplicationComponent,
val module: ProviderGroup,
val modelId: Int): ObjectProvider {

  /**
   * Obtains the Application from the context held by component.modelRegistry through one helper,
   * passes it to a second helper and returns it. Every branch calls this once, so both helpers run
   * on each creation.
   */
  private fun providedApplication(): Application {
    val application = com.facebook.applinks.b_2.g(component.modelRegistry.context)
    com.bumptech.glide.d_2.d(application)
    return application
  }

  /**
   * Dispatches on modelId from 0 to 30. For example, modelId 3 yields a CaloriesViewModel built
   * from the Application and binding0 cast to AllRepository.
   */
  override fun get(): Any {
    when (modelId) {
      // Two separate wrappers are built around binding1's CaloriesDailyRepository, a
      // FoodRepository and a TypedHolder, each taking the value from its own get() call.
      0 -> return FoodDetailViewModel(providedApplication(), component.binding0.get() as AllRepository,
          FoodRepository(module.component.binding1.get() as CaloriesDailyRepository),
          TypedHolder(module.component.binding1.get() as CaloriesDailyRepository))

      // Ids 1, 7 and 8 share this setup. It consists of the Application, the AllRepository, and an
      // AppDependencies and a MultiTypeHolder both around binding1's repository. They differ only
      // in the view model returned and in whether binding31's recipe repository is added.
      1 -> {
        val application = providedApplication()
        val foodSearch = component.binding0.get() as AllRepository
        val dependencies = AppDependencies(module.component.binding1.get() as CaloriesDailyRepository)
        // Touches the shared instance before the holder is created.
        MultiTypeHolder.instance
        val holder = MultiTypeHolder(module.component.binding1.get() as CaloriesDailyRepository)
        return AddFoodViewModel(application, foodSearch, dependencies, holder,
            component.binding31.get() as LocalRecipeFoodRepository)
      }

      // The water repository comes from binding25 and is placed into the ObjectWrapper by setting
      // target after construction, so WaterViewModel receives a wrapper that already holds it.
      2 -> {
        val application = providedApplication()
        val foodSearch = component.binding0.get() as AllRepository
        val waterRepository = module.component.binding25.get() as LocalWaterRepository
        val wrapper = ObjectWrapper<LocalWaterRepository>()
        wrapper.target = waterRepository
        return WaterViewModel(application, foodSearch, wrapper)
      }

      // Ids 3, 9, 10, 17, 18, 23, 26, 27 and 30 need only the Application and binding0's
      // AllRepository.
      3 -> return CaloriesViewModel(providedApplication(), component.binding0.get() as AllRepository)

      // FoodStore wraps binding1's repository, and the recipe repository from binding31 is passed
      // unwrapped.
      4 -> return CreateFoodViewModel(providedApplication(), component.binding0.get() as AllRepository,
          FoodStore(module.component.binding1.get() as CaloriesDailyRepository),
          component.binding31.get() as LocalRecipeFoodRepository)

      // The name is fully qualified because the simple name AddFoodViewModel is already imported
      // from app.addfood for id 1. MealRepositories and MealFoodRepositories each take the same
      // pair from bindings 1 and 28, read again for each wrapper.
      5 -> return app.addfood2.AddFoodViewModel(providedApplication(), component.binding0.get() as AllRepository,
          MealRepositories(module.component.binding1.get() as CaloriesDailyRepository,
              module.component.binding28.get() as LocalMealFoodRepository),
          MealFoodRepositories(module.component.binding1.get() as CaloriesDailyRepository,
              module.component.binding28.get() as LocalMealFoodRepository),
          component.binding31.get() as LocalRecipeFoodRepository)

      // binding31's recipe repository is read three times: twice through module.component for the
      // two wrappers, and once through component for the last argument.
      6 -> return CreateRecipeViewModel(providedApplication(), component.binding0.get() as AllRepository,
          CaloriesDailyConverters(module.component.binding1.get() as CaloriesDailyRepository,
              module.component.binding31.get() as LocalRecipeFoodRepository),
          RecipeFoodRepositories(module.component.binding1.get() as CaloriesDailyRepository,
              module.component.binding31.get() as LocalRecipeFoodRepository),
          component.binding31.get() as LocalRecipeFoodRepository)

      7 -> {
        val application = providedApplication()
        val foodSearch = component.binding0.get() as AllRepository
        val dependencies = AppDependencies(module.component.binding1.get() as CaloriesDailyRepository)
        // Touches the shared instance before the holder is created.
        MultiTypeHolder.instance
        val holder = MultiTypeHolder(module.component.binding1.get() as CaloriesDailyRepository)
        return DeleteFoodViewModel(application, foodSearch, dependencies, holder)
      }

      8 -> {
        val application = providedApplication()
        val foodSearch = component.binding0.get() as AllRepository
        val dependencies = AppDependencies(module.component.binding1.get() as CaloriesDailyRepository)
        // Touches the shared instance before the holder is created.
        MultiTypeHolder.instance
        val holder = MultiTypeHolder(module.component.binding1.get() as CaloriesDailyRepository)
        return EditFoodViewModel(application, foodSearch, dependencies, holder,
            component.binding31.get() as LocalRecipeFoodRepository)
      }

      9 -> return GoalTimeViewModel(providedApplication(), component.binding0.get() as AllRepository)

      10 -> return GoalsViewModel(providedApplication(), component.binding0.get() as AllRepository)

      // binding25 and binding21 each get their own AppDependencies, and binding21's
      // UserInfoManager is also wrapped in a TypedHolder. HomeViewModel therefore receives four
      // dependencies besides the Application.
      11 -> return HomeViewModel(providedApplication(), component.binding0.get() as AllRepository,
          AppDependencies(module.component.binding25.get() as LocalWaterRepository),
          AppDependencies(module.component.binding21.get() as UserInfoManager),
          TypedHolder(module.component.binding21.get() as UserInfoManager))

      // Ids 12 to 15, 19, 22, 28 and 29 take only the Application.
      12 -> return ProfileViewModel(providedApplication())

      13 -> return HomeViewModelHolder(providedApplication())

      14 -> return LoadingViewModel(providedApplication())

      15 -> return LanguageViewModel(providedApplication())

      // MainViewModel receives binding1's repository through a MultiAdapter rather than an
      // AppDependencies or TypedHolder.
      16 -> return MainViewModel(providedApplication(), component.binding0.get() as AllRepository,
          MultiAdapter(module.component.binding1.get() as CaloriesDailyRepository),
          component.binding31.get() as LocalRecipeFoodRepository)

      17 -> return BelvoToViewModel(providedApplication(), component.binding0.get() as AllRepository)

      18 -> return MyMealsViewModel(providedApplication(), component.binding0.get() as AllRepository)

      19 -> return NotificationSettingViewModel(providedApplication())

      // Ids 20 and 21 both take binding42's UserInfoRepositoryHolder alongside the AllRepository.
      20 -> return OnboardViewModel(providedApplication(), component.binding0.get() as AllRepository,
          component.binding42.get() as UserInfoRepositoryHolder)

      21 -> return UserInfoViewModel(providedApplication(), component.binding0.get() as AllRepository,
          component.binding42.get() as UserInfoRepositoryHolder)

      22 -> return AmountMealFoodConverters(providedApplication())

      23 -> return ScanViewModel(providedApplication(), component.binding0.get() as AllRepository)

      // FoodViewModel is built without the AllRepository, only a TypedHolder around binding1 and
      // the recipe repository.
      24 -> return FoodViewModel(providedApplication(),
          TypedHolder(module.component.binding1.get() as CaloriesDailyRepository),
          component.binding31.get() as LocalRecipeFoodRepository)

      // This is the only branch that reads binding43, and it uses no AllRepository.
      25 -> return DateViewModel(providedApplication(), component.binding43.get() as UserInfoDateChecker,
          component.binding31.get() as LocalRecipeFoodRepository)

      26 -> return StartingHeightViewModel(providedApplication(), component.binding0.get() as AllRepository)

      27 -> return WeightViewModel(providedApplication(), component.binding0.get() as AllRepository)

      28 -> return TutorialViewModel(providedApplication())

      29 -> return MealSource(providedApplication())

      30 -> return WeightProcessViewModel(providedApplication(), component.binding0.get() as AllRepository)

      else -> throw AssertionError(modelId)
     }
    }
}
