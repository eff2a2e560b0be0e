package app.di

import scanloading.ScanLoadingFragmentInjector
import scanresult.ScanResultInjector
import language.LanguageInjector
import saleoff.SaleOffInjector
import overview.CaloriesOverviewInjector
import weightprocess.BaseItemBinding as WeightProcessInjector
import app.addfood.AddFoodEntryPoint
import app.calorie.tracking.OnboardEntryPoint
import app.calories.ui2.HomeComponent
import app.createfood.callbacks.CreateFoodOverviewComponent
import createfood.CreateFoodFragmentInjector
import createfoodoption.OptionFragmentEntryPoint
import fooddetail.AddFoodDetailInjector
import app.createmeal.AddFoodMealEntryPoint
import app.flow.MyMealsComponent
import app.height.StartingHeightComponent
import app.jalvilia.CreateJalviLiaComponent
import app.onboard.height.Onboard2EntryPoint
import app.onboard.units.Onboard2Style2EntryPoint
import app.onboard2.Onboard1EntryPoint
import app.onboard5.Onboard5Style2EntryPoint
import app.profile.CalorieDetailMarker
import onboard1.Onboard1Component
import onboard7.Onboard7Component
import onboard8.OnboardComponent as Onboard8Component
import onboard9.PricingComponent as Onboard9Component
import onboard10.Onboard10Component
import onboard11.Onboard11Component
import onboard12.Onboard12Component
import onboard4.MealRepositories as Onboard4Component
import onboard5.Onboard5EntryPoint
import onboard6.Onboard6EntryPoint
import onboard7.CallbacksEntryPoint as Onboard7Callbacks
import app.recipeoverview.CreateRecipeOverviewComponent
import app.ui.picker.Onboard3EntryPoint
import app.ui.welcome.WelcomeComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import ui.addfood.AddFoodAllComponent
import weight.ui.StartingWeightComponent
import settingscreen.SettingComponent
import invite.InviteInjector

/**
 * A fragment's component, under its activity's component: the injector each Hilt fragment casts
 * it to when attached, and the maker of the fragment's view-model factory, so `by viewModels()` in
 * a Hilt fragment gets its view model from the graph with the same keys as the activity.
 */
class FragmentComponentImpl(
    private val activityComponent: ComponentModule,
) : FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    MyMealsComponent,
    StartingHeightComponent,
    StartingWeightComponent,
    CreateFoodOverviewComponent,
    CreateFoodFragmentInjector,
    OptionFragmentEntryPoint,
    AddFoodDetailInjector,
    CreateJalviLiaComponent,
    CreateRecipeOverviewComponent,
    HomeComponent,
    WelcomeComponent,
    OnboardEntryPoint,
    Onboard1EntryPoint,
    Onboard2EntryPoint,
    Onboard3EntryPoint,
    CalorieDetailMarker,
    Onboard1Component,
    Onboard7Component,
    Onboard8Component,
    Onboard9Component,
    Onboard10Component,
    Onboard11Component,
    Onboard12Component,
    Onboard4Component,
    Onboard5EntryPoint,
    Onboard6EntryPoint,
    Onboard7Callbacks,
    Onboard2Style2EntryPoint,
    Onboard5Style2EntryPoint,
    AddFoodMealEntryPoint,
    AddFoodEntryPoint,
    AddFoodAllComponent,
    ScanLoadingFragmentInjector,
    ScanResultInjector,
    LanguageInjector,
    SaleOffInjector,
    SettingComponent,
    InviteInjector,
    CaloriesOverviewInjector,
    WeightProcessInjector {

    /**
     * The singleton component the fragment's injections come from.
     */
    val singletonComponent: ApplicationComponent
        get() = activityComponent.component


    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        val module = activityComponent.buildModule()
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(module.keys, module.builder)
    }
}
