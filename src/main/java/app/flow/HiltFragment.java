/*
 * Hilt support for a group of fragments that all extend this base, with a constructor variant
 * number choosing the layout handed to SearchFragment and the types used on attach. Two lazily
 * built objects are shared by every method. componentManager is the FragmentContextWrapper that
 * getContext returns. componentHolder is the FragmentComponentManager behind generatedComponent.
 * On attach, the wrapper is built from the base context, then generatedComponent is called once
 * and cast to the variant's component type. The view model factory and the layout inflater are
 * also routed through Hilt's FragmentComponentManager and DefaultViewModelFactories helpers.
 */
package app.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome.WelcomeFragment;

import app.addfood.viewmodel.SearchFragment;
import app.calories.ui2.HomeComponent;
import app.createfood.callbacks.CreateFoodOverviewComponent;
import app.height.StartingHeightComponent;
import app.jalvilia.CreateJalviLiaComponent;
import app.recipeoverview.CreateRecipeOverviewComponent;
import app.ui.welcome.WelcomeComponent;
import weight.ui.StartingWeightComponent;
import ui.addfood.AddFoodAllComponent;

/**
 * Shared base for several fragments. The variant number passed by each subclass selects its
 * layout, the component type cast in onAttach and the ensureComponentManager helper used. The
 * onAttach mapping is: 0 MyMeals, 1 StartingHeight, 2 StartingWeight, 3 AddFoodAll, 4
 * CreateFoodOverview, 5 CreateJalviLia, 6 CreateRecipeOverview, 7 Home, and anything else
 * Welcome.
 */
public abstract class HiltFragment<T extends androidx.databinding.ViewDataBinding> extends SearchFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built at most once, by whichever ensureComponentManager helper first finds it null, and
     * never reassigned after that. getContext returns it, and onAttach(Activity) compares its
     * activity with the incoming one. Even if the fragment later attaches somewhere else, it keeps
     * the wrapper built on the first attach.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled on the base context at the time the wrapper was built. When
     * true, getContext() keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Created lazily under lock by generatedComponent or a lazyComponent helper. It is volatile so
     * that the unlocked null check sees a fully constructed manager when another thread has just
     * published it.
     */
    public volatile FragmentComponentManager componentHolder;
    // Selects which fragment this base class serves
    public final int variant;
    /**
     * The monitor guards only the creation of componentHolder. componentManager, contextInjected
     * and injected are read and written without it.
     */
    public final Object lock;
    /**
     * Set to true on the first run of either onAttach overload, and only the constructor sets it
     * to false. The component lookup block therefore runs at most once per instance.
     */
    public boolean injected;

    /**
     * The variant must match the concrete subclass. onAttach casts both the component and this to
     * the types chosen by variant, and a mismatch throws ClassCastException when the fragment
     * attaches.
     */
    public HiltFragment(int variant) {
        // layoutFor is static because it is evaluated in the super call, before this.variant has
        // been assigned.
        super(layoutFor(variant), true);
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
    }

    // Layout resource used by each fragment variant
    private static int layoutFor(int variant) {
        // Variant 0 has no case here, so it shares the default layout with every unlisted number.
        // Variant 8 gets its own layout, yet every other switch in this class sends 8 to its
        // default branch, which is typed for WelcomeFragment.
        switch (variant) {
            case 1:
                return 2131558558;
            case 2:
                return 2131558559;
            case 3:
                return 2131558496;
            case 4:
                return 2131558503;
            case 5:
                return 2131558505;
            case 6:
                return 2131558507;
            case 7:
                return 2131558512;
            case 8:
                return 2131558561;
            // Reached by variant 0 and by any number below 1 or above 8.
            default:
                return 2131558526;
        }
    }

    /**
     * The five lazyComponent helpers and every branch of generatedComponent() share one componentHolder. Whichever
     * runs first creates it, and the rest reuse it.
     */
    private Object lazyComponentOne() {
        // The first check, made without the lock, skips synchronization once the holder exists.
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (this.componentHolder == null) {
            Object object;
            object = this.lock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the shared manager's component whether this call created the holder or found it
        // set. onAttach then casts it to the variant's component type.
        return this.componentHolder.generatedComponent();
    }

    /**
     * Same double-checked creation as lazyComponentOne; generatedComponent uses it for variant 4.
     */
    private Object lazyComponentTwo() {
        if (this.componentHolder == null) {
            Object object;
            object = this.lock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    /**
     * Same lazy creation on the shared holder; generatedComponent uses it for variant 5.
     */
    private Object lazyComponentThree() {
        if (this.componentHolder == null) {
            Object object;
            object = this.lock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    /**
     * Same lazy creation on the shared holder; generatedComponent uses it for variant 6.
     */
    private Object lazyComponentFour() {
        if (this.componentHolder == null) {
            Object object;
            object = this.lock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    /**
     * Same lazy creation on the shared holder; generatedComponent uses it for variant 7.
     */
    private Object lazyComponentFive() {
        if (this.componentHolder == null) {
            Object object;
            object = this.lock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    /**
     * Variants 3 to 7 go through the lazyComponent helpers, while 0, 1, 2 and the default run the
     * same code inline. Every path creates componentHolder at most once under lock and returns its
     * generatedComponent(), so the variant decides only which copy of that logic runs, not the
     * result.
     */
    @Override
    public final Object generatedComponent() {
        Object object;
        switch (this.variant) {
            case 0:
                if (this.componentHolder == null) {
                    object = this.lock;
                    synchronized (object) {
                        // Rechecked under the lock, because another thread may have created the
                        // holder between the unlocked check and entering the synchronized block.
                        if (this.componentHolder == null) {
                            this.componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentHolder.generatedComponent();
            case 1:
                if (this.componentHolder == null) {
                    object = this.lock;
                    synchronized (object) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentHolder.generatedComponent();
            case 2:
                if (this.componentHolder == null) {
                    object = this.lock;
                    synchronized (object) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentHolder.generatedComponent();
            // Variant 3, the first to use a helper; variants 4 to 7 follow with helpers Two to
            // Five in order.
            case 3:
                return lazyComponentOne();
            case 4:
                return lazyComponentTwo();
            case 5:
                return lazyComponentThree();
            case 6:
                return lazyComponentFour();
            case 7:
                return lazyComponentFive();
            // Variant 8 and any number outside 0 to 7 land here.
            default:
                if (this.componentHolder == null) {
                    object = this.lock;
                    synchronized (object) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentHolder.generatedComponent();
        }
    }

    /**
     * Returns null only when there is no base context and no wrapper has been recorded. Otherwise
     * it makes sure the wrapper exists and returns it. Example: before the first attach,
     * super.getContext() is null and contextInjected is false, so the result is null. After
     * attach, the base context is present, so the wrapper is built, returned, and returned again
     * as the same instance on every later call.
     */
    @Override
    public final Context getContext() {
        switch (this.variant) {
            case 0:
                FragmentContextWrapper fragmentContextWrapperManagerFour;
                // When the base context is gone but contextInjected is true, the else branch runs.
                // The ensure helper then finds componentManager already set, so the old wrapper is
                // returned without building anything.
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerFour = null;
                } else {
                    // The cases call different ensureComponentManager helpers, but all nine have
                    // identical bodies, so the wrapper built does not depend on the variant.
                    ensureComponentManagerFour();
                    fragmentContextWrapperManagerFour = this.componentManager;
                }
                // May be null, so callers of getContext must handle a missing context before the
                // first attach.
                return fragmentContextWrapperManagerFour;
            case 1:
                FragmentContextWrapper fragmentContextWrapperManagerFive;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerFive = null;
                } else {
                    ensureComponentManagerFive();
                    fragmentContextWrapperManagerFive = this.componentManager;
                }
                return fragmentContextWrapperManagerFive;
            case 2:
                FragmentContextWrapper fragmentContextWrapperManagerSix;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerSix = null;
                } else {
                    ensureComponentManagerSix();
                    fragmentContextWrapperManagerSix = this.componentManager;
                }
                return fragmentContextWrapperManagerSix;
            case 3:
                FragmentContextWrapper fragmentContextWrapperManagerOne;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerOne = null;
                } else {
                    ensureComponentManagerOne();
                    fragmentContextWrapperManagerOne = this.componentManager;
                }
                return fragmentContextWrapperManagerOne;
            case 4:
                FragmentContextWrapper fragmentContextWrapperManagerSeven;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerSeven = null;
                } else {
                    ensureComponentManagerSeven();
                    fragmentContextWrapperManagerSeven = this.componentManager;
                }
                return fragmentContextWrapperManagerSeven;
            case 5:
                FragmentContextWrapper fragmentContextWrapperManagerNine;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerNine = null;
                } else {
                    ensureComponentManagerNine();
                    fragmentContextWrapperManagerNine = this.componentManager;
                }
                return fragmentContextWrapperManagerNine;
            case 6:
                FragmentContextWrapper fragmentContextWrapperManagerTwo;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerTwo = null;
                } else {
                    ensureComponentManagerTwo();
                    fragmentContextWrapperManagerTwo = this.componentManager;
                }
                return fragmentContextWrapperManagerTwo;
            case 7:
                FragmentContextWrapper fragmentContextWrapperManagerThree;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerThree = null;
                } else {
                    ensureComponentManagerThree();
                    fragmentContextWrapperManagerThree = this.componentManager;
                }
                return fragmentContextWrapperManagerThree;
            // Variant 8 and any unlisted number use ensureComponentManagerEight here, matching the
            // default branch of both onAttach overloads.
            default:
                FragmentContextWrapper fragmentContextWrapperManagerEight;
                if (super.getContext() == null && !this.contextInjected) {
                    fragmentContextWrapperManagerEight = null;
                } else {
                    ensureComponentManagerEight();
                    fragmentContextWrapperManagerEight = this.componentManager;
                }
                return fragmentContextWrapperManagerEight;
        }
    }

    /**
     * Each branch asks super for the inner factory. Calling this class's own
     * getDefaultViewModelProviderFactory there would recurse without end.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every variant wraps the default factory through the same DefaultViewModelFactories.getFragmentFactory call, so the switch
        // does not change the result.
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Each case does the same four steps. First it attaches the superclass, then checks that any
     * existing wrapper belongs to this activity, then builds the wrapper if missing, and on the
     * first attach fetches the component and casts it and this to the variant's types. Example: a
     * second attach with a different activity fails the check before anything else runs. A second
     * attach with the same activity passes, keeps the wrapper, and skips the block because
     * injected is already true.
     */
    @Override
    public final void onAttach(Activity activity) {
        // Each case calls the same ensure helper as the matching case in getContext.
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper = this.componentManager;
                // Passes when no wrapper exists yet, or when the existing wrapper's base, read
                // through FragmentComponentManager.findActivity, is this same activity; Preconditions.checkState receives the message for the
                // other case. It must run before the ensure call below, which creates a wrapper
                // when none exists.
                Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerFour();
                // injected is set before generatedComponent() runs, so a repeated or re-entrant attach never enters
                // this block twice.
                if (!this.injected) {
                    this.injected = true;
                    MyMealsComponent component = (MyMealsComponent) generatedComponent();
                    // Throws ClassCastException unless this instance is a MyMealsFragment, which
                    // ties variant 0 to that subclass.
                    MyMealsFragment fragment = (MyMealsFragment) this;
                    // getClass() dereferences the component, so a null result from
                    // generatedComponent throws NullPointerException here.
                    component.getClass();
                }

                return;
            // Variants 1 to 7 repeat the steps of case 0 with their own component and fragment
            // types.
            case 1:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper2 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper2 == null || FragmentComponentManager.findActivity(fragmentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerFive();
                if (!this.injected) {
                    this.injected = true;
                    StartingHeightComponent component = (StartingHeightComponent) generatedComponent();
                    StartingHeightFragment fragment = (StartingHeightFragment) this;
                    component.getClass();
                }

                return;
            case 2:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper3 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper3 == null || FragmentComponentManager.findActivity(fragmentContextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerSix();
                if (!this.injected) {
                    this.injected = true;
                    StartingWeightComponent component = (StartingWeightComponent) generatedComponent();
                    StartingWeightFragment fragment = (StartingWeightFragment) this;
                    component.getClass();
                }

                return;
            case 3:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper4 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper4 == null || FragmentComponentManager.findActivity(fragmentContextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerOne();
                if (!this.injected) {
                    this.injected = true;
                    AddFoodAllComponent component = (AddFoodAllComponent) generatedComponent();
                    AddFoodAllFragment fragment = (AddFoodAllFragment) this;
                    component.getClass();
                }

                return;
            case 4:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper5 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper5 == null || FragmentComponentManager.findActivity(fragmentContextWrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerSeven();
                if (!this.injected) {
                    this.injected = true;
                    CreateFoodOverviewComponent component = (CreateFoodOverviewComponent) generatedComponent();
                    CreateFoodOverviewFragment fragment = (CreateFoodOverviewFragment) this;
                    component.getClass();
                }

                return;
            case 5:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper6 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper6 == null || FragmentComponentManager.findActivity(fragmentContextWrapper6) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerNine();
                if (!this.injected) {
                    this.injected = true;
                    CreateJalviLiaComponent component = (CreateJalviLiaComponent) generatedComponent();
                    CreateJalviLiaFragment fragment = (CreateJalviLiaFragment) this;
                    component.getClass();
                }

                return;
            case 6:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper7 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper7 == null || FragmentComponentManager.findActivity(fragmentContextWrapper7) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerTwo();
                if (!this.injected) {
                    this.injected = true;
                    CreateRecipeOverviewComponent component = (CreateRecipeOverviewComponent) generatedComponent();
                    CreateRecipeOverviewFragment fragment = (CreateRecipeOverviewFragment) this;
                    component.getClass();
                }

                return;
            case 7:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper8 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper8 == null || FragmentComponentManager.findActivity(fragmentContextWrapper8) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerThree();
                if (!this.injected) {
                    this.injected = true;
                    HomeComponent component = (HomeComponent) generatedComponent();
                    HomeFragment fragment = (HomeFragment) this;
                    component.getClass();
                }

                return;
            // Variant 8 and any other unlisted number are treated as WelcomeFragment with
            // WelcomeComponent.
            default:
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper9 = this.componentManager;
                Preconditions.checkState(fragmentContextWrapper9 == null || FragmentComponentManager.findActivity(fragmentContextWrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentManagerEight();
                if (!this.injected) {
                    this.injected = true;
                    WelcomeComponent component = (WelcomeComponent) generatedComponent();
                    WelcomeFragment fragment = (WelcomeFragment) this;
                    component.getClass();
                }

                return;
        }
    }

    /**
     * Follows the same per-variant steps as onAttach(Activity), but this overload does no activity
     * check of its own. A wrapper built earlier is kept whatever context arrives now, and the
     * injection block is skipped if either overload already ran it.
     */
    @Override
    public final void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                // The wrapper is built only after super.onAttach returns, from whatever
                // super.getContext() reports at that point.
                super.onAttach(context);
                ensureComponentManagerFour();
                // Shares the injected flag with the Activity overload, so whichever overload runs
                // first does the component lookup and the other skips it.
                if (!this.injected) {
                    this.injected = true;
                    MyMealsComponent component = (MyMealsComponent) generatedComponent();
                    MyMealsFragment fragment = (MyMealsFragment) this;
                    component.getClass();
                }

                return;
            case 1:
                super.onAttach(context);
                ensureComponentManagerFive();
                if (!this.injected) {
                    this.injected = true;
                    StartingHeightComponent component = (StartingHeightComponent) generatedComponent();
                    StartingHeightFragment fragment = (StartingHeightFragment) this;
                    component.getClass();
                }

                return;
            case 2:
                super.onAttach(context);
                ensureComponentManagerSix();
                if (!this.injected) {
                    this.injected = true;
                    StartingWeightComponent component = (StartingWeightComponent) generatedComponent();
                    StartingWeightFragment fragment = (StartingWeightFragment) this;
                    component.getClass();
                }

                return;
            case 3:
                super.onAttach(context);
                ensureComponentManagerOne();
                if (!this.injected) {
                    this.injected = true;
                    AddFoodAllComponent component = (AddFoodAllComponent) generatedComponent();
                    AddFoodAllFragment fragment = (AddFoodAllFragment) this;
                    component.getClass();
                }

                return;
            case 4:
                super.onAttach(context);
                ensureComponentManagerSeven();
                if (!this.injected) {
                    this.injected = true;
                    CreateFoodOverviewComponent component = (CreateFoodOverviewComponent) generatedComponent();
                    CreateFoodOverviewFragment fragment = (CreateFoodOverviewFragment) this;
                    component.getClass();
                }

                return;
            case 5:
                super.onAttach(context);
                ensureComponentManagerNine();
                if (!this.injected) {
                    this.injected = true;
                    CreateJalviLiaComponent component = (CreateJalviLiaComponent) generatedComponent();
                    CreateJalviLiaFragment fragment = (CreateJalviLiaFragment) this;
                    component.getClass();
                }

                return;
            case 6:
                super.onAttach(context);
                ensureComponentManagerTwo();
                if (!this.injected) {
                    this.injected = true;
                    CreateRecipeOverviewComponent component = (CreateRecipeOverviewComponent) generatedComponent();
                    CreateRecipeOverviewFragment fragment = (CreateRecipeOverviewFragment) this;
                    component.getClass();
                }

                return;
            case 7:
                super.onAttach(context);
                ensureComponentManagerThree();
                if (!this.injected) {
                    this.injected = true;
                    HomeComponent component = (HomeComponent) generatedComponent();
                    HomeFragment fragment = (HomeFragment) this;
                    component.getClass();
                }

                return;
            default:
                super.onAttach(context);
                ensureComponentManagerEight();
                if (!this.injected) {
                    this.injected = true;
                    WelcomeComponent component = (WelcomeComponent) generatedComponent();
                    WelcomeFragment fragment = (WelcomeFragment) this;
                    component.getClass();
                }

                return;
        }
    }

    /**
     * The variant has no effect here: each branch makes the same two calls.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.variant) {
            case 0:
                // Clones the inflater with a FragmentContextWrapper built around the parent inflater and
                // this fragment, so views inflated through it get that wrapper as their context.
                // Each call makes a new wrapper, separate from componentManager.
                LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
            case 1:
                LayoutInflater layoutInflaterCloneInContext2 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext2, this));
            case 2:
                LayoutInflater layoutInflaterCloneInContext3 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext3.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext3, this));
            case 3:
                LayoutInflater layoutInflaterCloneInContext4 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext4.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext4, this));
            case 4:
                LayoutInflater layoutInflaterCloneInContext5 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext5.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext5, this));
            case 5:
                LayoutInflater layoutInflaterCloneInContext6 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext6.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext6, this));
            case 6:
                LayoutInflater layoutInflaterCloneInContext7 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext7.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext7, this));
            case 7:
                LayoutInflater layoutInflaterCloneInContext8 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext8.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext8, this));
            default:
                LayoutInflater layoutInflaterCloneInContext9 = super.onGetLayoutInflater(bundle);
                return layoutInflaterCloneInContext9.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext9, this));
        }
    }

    /**
     * Builds the wrapper from the base context present now and records FragmentGetContextFix.isFragmentGetContextFixDisabled of that context.
     * Once built, the wrapper is never replaced, even if the base context changes later.
     */
    public void ensureComponentManagerOne() {
        // The null check lets getContext and both onAttach overloads call this repeatedly. Only
        // the first call that finds componentManager null builds a wrapper.
        if (this.componentManager == null) {
            // Reads super.getContext() rather than getContext(), because this class's getContext
            // calls these helpers and would otherwise recurse. The cast requires
            // createContextWrapper to return a FragmentContextWrapper.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Assigned only together with the wrapper, here and in the other eight helpers. This
            // is why getContext can treat a true value as proof that a wrapper already exists.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureComponentManagerOne; getContext and onAttach use it for variant 6.
     */
    public void ensureComponentManagerTwo() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as the other helpers; used for variant 7, writing the one shared componentManager
     * field.
     */
    public void ensureComponentManagerThree() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as the other helpers; used for variant 0.
     */
    public void ensureComponentManagerFour() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as the other helpers; used for variant 1.
     */
    public void ensureComponentManagerFive() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as the other helpers; used for variant 2.
     */
    public void ensureComponentManagerSix() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as the other helpers; used for variant 4.
     */
    public void ensureComponentManagerSeven() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as the other helpers; used for variant 8 and any number outside 0 to 7.
     */
    public void ensureComponentManagerEight() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as the other helpers; used for variant 5. Whichever helper runs first for an
     * instance decides its wrapper.
     */
    public void ensureComponentManagerNine() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
