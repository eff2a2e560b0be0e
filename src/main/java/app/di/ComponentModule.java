/*
 * Acts as the activity-level component. It keeps the root ApplicationComponent and the retained
 * ProviderHolder it was created under, and it hands out builders for fragment components.
 * buildModule assembles a CompositeAdapter from a fixed table of class names. It turns the table
 * into a class-keyed map and pairs it with a new AmountEntry built from the same two parents, so
 * the adapter can reach both the root and the retained scope.
 */
package app.di;

import app.util.AmountEntry;
import app.util.CompositeAdapter;

import app.main.MainActivity_GeneratedInjector;

import app.splash.SplashActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ComponentModule implements MainActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, FragmentComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * Another reference to this instance, set before the constructor body runs.
     */
    public final ComponentModule self = this;

    /**
     * The retained-scope component this activity component was created under; buildModule passes
     * it on to AmountEntry.
     */
    public final ProviderHolder parent;

    public final ApplicationComponent component;

    public ComponentModule(ApplicationComponent component, ProviderHolder parent) {
        this.component = component;
        this.parent = parent;
    }

    /**
     * Starts the component of a fragment hosted by this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Creates a new builder on each call, passing this component so fragments can reach it
        // and, through it, the retained and root components.
        return new FragmentComponentBuilderImpl(this);
    }

    /**
     * Builds a new map, AmountEntry and adapter on every call; nothing is cached, so a caller that
     * needs one shared adapter must keep the result.
     */
    public final CompositeAdapter buildModule() {
        // 33 matches the count of keys added below. Keep it in step when entries are added or
        // removed.
        MapBuilder<String, Boolean> mapBuilder = MapBuilder.newMapBuilder(33);

        // Every entry maps to the same Boolean.TRUE, so the map only records which class names are
        // present. A name missing from the table has no entry at all, rather than a false one.
        Boolean TRUE = Boolean.TRUE;
        mapBuilder.put("app.food.amount.FoodDetailViewModel", TRUE);
        mapBuilder.put("app.addfood.AddFoodViewModel", TRUE);
        mapBuilder.put("com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.AddWaterDialogVM", TRUE);
        mapBuilder.put("app.calories.stats.CaloriesViewModel", TRUE);
        mapBuilder.put("app.flow2.CreateFoodViewModel", TRUE);
        mapBuilder.put("app.addfood2.AddFoodViewModel", TRUE);
        mapBuilder.put("app.createrecipe.CreateRecipeViewModel", TRUE);
        mapBuilder.put("app.deletefood.DeleteFoodViewModel", TRUE);
        mapBuilder.put("app.ui.editfood.EditFoodViewModel", TRUE);
        mapBuilder.put("goaltime.GoalTimeViewModel", TRUE);
        mapBuilder.put("com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals.GoalsFragmentVM", TRUE);
        mapBuilder.put("app.calories.ui2.HomeViewModel", TRUE);
        mapBuilder.put("app.discount.ProfileViewModel", TRUE);
        mapBuilder.put("app.discount.HomeViewModelHolder", TRUE);
        mapBuilder.put("app.main.LoadingViewModel", TRUE);
        mapBuilder.put("app.language.LanguageViewModel", TRUE);
        mapBuilder.put("app.main.MainViewModel", TRUE);
        mapBuilder.put("app.calories.ui.BelvoToViewModel", TRUE);
        mapBuilder.put("app.flow.MyMealsViewModel", TRUE);
        mapBuilder.put("app.notification.NotificationSettingViewModel", TRUE);
        mapBuilder.put("app.calorie.tracking.CalorieViewModel", TRUE);
        mapBuilder.put("app.profile.UserInfoViewModel", TRUE);
        mapBuilder.put("amount.AmountMealFoodConverters", TRUE);
        mapBuilder.put("app.onboard.ScanViewModel", TRUE);
        mapBuilder.put("scanloading.ScanLoadingViewModel", TRUE);
        mapBuilder.put("app.food.update.FoodViewModel", TRUE);
        mapBuilder.put("date.DateViewModel", TRUE);
        mapBuilder.put("app.height.StartingHeightViewModel", TRUE);
        mapBuilder.put("weight.ui.WeightViewModel", TRUE);
        mapBuilder.put("app.tutorial.TutorialViewModel", TRUE);
        mapBuilder.put("app.dialog2.MealSource", TRUE);
        mapBuilder.put("app.chart.WeightProcessViewModel", TRUE);
        mapBuilder.put("splashlogic.SplashViewModel", TRUE);
        mapBuilder.put("com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.UpdateWeightDialogFragmentVM", TRUE);

        // Later steps read this built map, not the builder, so every put has to come before this
        // line.
        Map<String, Boolean> map = mapBuilder.build();

        // LazyClassKeyMap lets callers look up by Class while the keys stay as strings, so no
        // listed class has to be loaded to build the map. A lookup matches on the class's name.
        Map<Class<?>, Boolean> mapFactory = LazyClassKeyMap.of(map);

        // Both parents are read into locals and given to AmountEntry, so it sees the same retained
        // and root scopes this activity component uses.
        ProviderHolder depProvider = this.parent;
        ApplicationComponent componentRef = this.component;

        AmountEntry amountEntry = new AmountEntry(componentRef, depProvider);

        // The value 12 is passed through unchanged, together with the class-keyed map and the
        // AmountEntry.
        return new CompositeAdapter(12, mapFactory, amountEntry);
    }
}
