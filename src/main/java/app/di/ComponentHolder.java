/*
 * Satisfies a long list of injector and entry-point interfaces at once by implementing all of them
 * in one final class. It holds two references: the application-wide component and the
 * activity-level ComponentModule. The constructor only stores them. Any code that needs one of
 * these interfaces can be given the same holder and reaches shared bindings through these two
 * fields.
 */
package app.di;

import app.flow.FlowInjector;

import app.scan.camera.ScanCameraInjector;

import app.food.update.FoodUpdateInjector;

import app.chart.BaseItemBinding;

import app.addfood.AddFoodEntryPoint;

import app.calorie.tracking.OnboardEntryPoint;

import ui.addfood.TallModeEvent;

import app.food.amount.MealViewModel;

import app.calories.stats.CalorieItem;

import app.flow2.Flow2Injector;

import app.addfood2.AddFood2Injector;

import app.profile.CalorieDetailMarker;

import app.createrecipe.CreateRecipeInjector;

import app.deletefood.DeleteFoodInjector;

import app.ui.editfood.EditFoodEntryPoint;

import goaltime.GoalTimeEntryPoint;

import app.calories.ui2.Function12;

import app.iap.listeners.PurchaseCallback;
import app.iap.listeners.GroupFoodAction;
import app.iap.listeners.PurchaseHandler;
import app.iap.listeners.SaleListener;
import app.iap.listeners.AllDishesFilter;

import app.option.OptionInjector;
import app.callback.CallbackInjector;
import app.addfood.meal.AddFoodMealEntryPoint;
import app.meal.overview.JalviLiaInjector;
import app.recipe.RecipeInjector;
import app.recipe.step.StepInjector;
import app.goals.GoalsEntryPoint;
import app.saleoff.SaleOffInjector;
import app.injectors.base.Injector;
import app.language.LanguageInjector;
import app.calories.ui.CalorieUiInjector;
import app.notification.NotificationInjector;
import app.report.ReportInjector;
import app.onboard.OnboardInjector;
import app.height.HeightInjector;
import app.weight.ui.WeightUiInjector;
import app.onboard2.Onboard1EntryPoint;
import app.onboard.height.Onboard2EntryPoint;
import app.ui.picker.Onboard3EntryPoint;
import app.callback.second.CallbackInjector2;
import app.onboard.third.Onboard3Injector;
import app.injectors.fourth.Injector4;
import app.injectors.fifth.Injector5;
import app.injectors.sixth.Injector6;
import app.injectors.seventh.Injector7;
import app.injectors.eighth.Injector8;
import app.injectors.ninth.Injector9;
import app.injectors.tenth.Injector10;
import app.onboard.units.Onboard2Style2EntryPoint;
import app.injectors.eleventh.Injector11;
import app.injectors.twelfth.Injector12;
import app.onboard5.Onboard5Style2EntryPoint;
import app.injectors.thirteenth.Injector13;
import app.injectors.fourteenth.Injector14;
import app.injectors.fifteenth.Injector15;
import app.injectors.sixteenth.Injector16;
import app.injectors.seventeenth.Injector17;
import app.components.Aware;
import app.inject.Injectable;

/**
 * Adding or removing an injector interface means editing this list. Injector is imported from
 * app.injectors.base, so the types named Injector in app.injectors.primary and app.injectors.first
 * are written with full package names to avoid a clash of simple names.
 */
public final class ComponentHolder implements AddFoodEntryPoint, TallModeEvent, MealViewModel, CalorieItem, Flow2Injector, OptionInjector,
    CallbackInjector, AddFood2Injector, AddFoodMealEntryPoint, JalviLiaInjector, CreateRecipeInjector, RecipeInjector,
    StepInjector, DeleteFoodInjector, EditFoodEntryPoint, GoalTimeEntryPoint, GoalsEntryPoint, Function12, PurchaseHandler, SaleListener, AllDishesFilter,
    PurchaseCallback, GroupFoodAction, SaleOffInjector, Injector, LanguageInjector, CalorieUiInjector, FlowInjector, NotificationInjector, ReportInjector,
    ScanCameraInjector, OnboardInjector, FoodUpdateInjector, app.injectors.primary.Injector, HeightInjector, WeightUiInjector, BaseItemBinding, OnboardEntryPoint,
    Onboard1EntryPoint, Onboard2EntryPoint, Onboard3EntryPoint, app.injectors.first.Injector, app.injectors.second.Injector2, app.injectors.third.Injector3,
    CallbackInjector2, Onboard3Injector, Injector4,
    CalorieDetailMarker, Injector5, Injector6, Injector7, Injector8, Injector9, Injector10, Onboard2Style2EntryPoint, Injector11, Injector12,
    Onboard5Style2EntryPoint, Injector13, Injector14, Injector15, Injector16, Injector17, Aware, Injectable {

    /**
     * The root component whose public provider fields the holder exposes to anything that receives
     * it.
     */
    public final ApplicationComponent component;

    /**
     * The activity-level component, which carries its own root reference and the retained
     * ProviderHolder it was created under.
     */
    public final ComponentModule module;

    /**
     * Stores both references as given, with no null checks, so a null only surfaces when a field
     * is read later.
     */
    public ComponentHolder(ApplicationComponent component, ComponentModule module) {
        this.component = component;
        this.module = module;
    }
}
